/*
 * Suspend function object returning whatever the alert context's source load yields.
 */
package app.scanner.ui

import app.alert.AlertContext

class LoadChatContinuation(val container: AlertContext) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return container.source.load()
    }
}
