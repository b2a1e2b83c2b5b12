/*
 * Stores the email and password as one entry in the client store. Then, if the context leads to an
 * activity, it reloads the session there with the remember-email flag.
 */
package app.scanner.ui

import android.content.Context
import app.alert.AlertContext
import app.api.SaveJoinedValueLambda
import app.util.CoroutineRunner
import app.promo.UiComponents
import app.session.SessionManager
import app.task.StringConcat as Strings

suspend fun reloadAccount(
    authContext: AlertContext,
    email: String,
    password: String,
    context: Context,
    rememberEmail: Boolean
) {
    val client = authContext.service
    // Both values are stored as one entry, separated by '|'
    val credentials = Strings.concat(email, "|", password)
    CoroutineRunner.runWithContext(client.store, SaveJoinedValueLambda(credentials, null))
    // When no activity is found the reload is skipped, but the entry saved above stays stored.
    val activity = UiComponents.findActivity(context)
    if (activity != null) {
        SessionManager.reload(activity, rememberEmail)
    }
}
