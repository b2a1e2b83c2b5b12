package app.announcements

import kotlinx.coroutines.flow.MutableStateFlow

/** Announcement events: each change of [refreshCount] runs the main scaffold's announcement check again. */
object AnnouncementEvents {
    val refreshCount = MutableStateFlow(0)
}
