package app.core

import app.update.UpdateInfo
import app.update.UpdateNotifier

/** "Later" on the update dialog: the offered update is dropped until the next check finds it again. */
class DismissUpdateAction(private val update: UpdateInfo) : () -> Unit {
    override fun invoke() {
        if (UpdateNotifier.available.value == update) UpdateNotifier.available.value = null
    }
}
