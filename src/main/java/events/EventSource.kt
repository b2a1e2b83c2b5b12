package events

import kotlinx.coroutines.flow.SharedFlow

/** Messages the app shows as a snackbar, such as "Your session expired". */
class EventSource(val messages: SharedFlow<String>)
