package app.update

import kotlinx.coroutines.flow.MutableStateFlow

/** A newer version of the app that the server offers. */
data class UpdateInfo(val versionCode: Int, val versionName: String)

/** The update on offer, set once a check finds the server's version newer than the installed one. */
object UpdateNotifier {
    val available = MutableStateFlow<UpdateInfo?>(null)
}
