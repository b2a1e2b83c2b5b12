/*
 * Saves a journal trade through the context's store, then navigates back.
 */
package app.scanner.ui

import com.syririx.scanner.data.local.JournalTrade
import com.syririx.scanner.data.local.LocalStore
import app.alert.AlertContext

class SaveTradeRoutine(
    val repo: AlertContext, val trade: JournalTrade, val navigator: ScreenNavigator,
) : SuspendingFn<Unit> {
    override suspend fun run() {
        val store = repo.store as LocalStore
        // A false result keeps the user on this screen.
        if (!store.saveTrade(trade)) return
        navigator.popBackStack()
    }
}
