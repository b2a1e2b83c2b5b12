/*
 * Runs the session repository's start from a suspend block that receives a CoroutineScope.
 */
package app.scanner.ui

import app.alert.AlertContext
import kotlinx.coroutines.CoroutineScope

/** Starts the session repository. */
class SessionStarter(private val holder: AlertContext) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.sessions.start()
    }
}
