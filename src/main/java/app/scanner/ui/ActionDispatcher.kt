/*
 * Launches one coroutine in scope according to kind: SessionStarter(holder) for kind 0,
 * setLoadingState for kind 1, and saveProfile for any other kind.
 */
package app.scanner.ui

import app.alert.AlertContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionDispatcher(private val kind: Int, private val scope: CoroutineScope, private val holder: AlertContext) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Each branch casts input before launching, so an input of the wrong type throws
        // ClassCastException and no coroutine starts.
        when (kind) {
            0 -> { input as Boolean; scope.launch { SessionStarter(holder)(this) } }
            1 -> { val b = input as Boolean; scope.launch { setLoadingState(holder, b) } }
            else -> { val s = input as String; scope.launch { saveProfile(this, holder, s) } }
        }
        return Unit
    }
}
