/*
 * Deletes a journal trade from the local store by id, and only after that pops the back stack.
 */
package app.scanner.ui

import com.syririx.scanner.data.local.JournalTrade
import androidx.navigation.NavController
import app.alert.AlertContext

internal suspend fun deleteTrade(store: AlertContext, journalTrade: JournalTrade, callback: NavController) {
    val localStore = store.localStore
    localStore.deleteTrade(journalTrade.id)
    callback.popBackStack()
}
