package app.scanner.ui

import app.alert.AlertContext
import app.util.CoroutineRunner
import com.syririx.scanner.data.model.ChatMessage

/** Adds the message author's id to the muted users and saves the new set. */
suspend fun MuteUser(state: AlertContext, message: ChatMessage) {
    val authClient = state.authClient
    val key = message.userId.toString()
    val updated = authClient.mutedUsers.value + key
    // The new value is visible in memory before it is saved to the store.
    authClient.mutedUsers.value = updated
    CoroutineRunner.update(authClient.store) { SaveMutedUsers(updated) }
}
