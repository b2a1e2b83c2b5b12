/*
 * Builds a JournalTrade from the current form state and saves it by running SaveTradeRoutine on
 * the given coroutine scope. When trade is non-null it is being edited, so its id and open time
 * are kept. A new entry gets a random UUID and the current time. The exit price, exit target and
 * close time are set only while the exit toggle is on.
 */
package app.scanner.ui

import com.syririx.scanner.data.local.JournalTrade

import java.util.UUID

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.alert.AlertContext

class SaveTradeAction(
    private val trade: JournalTrade?,
    private val scope: CoroutineScope,
    private val symbolInput: MutableState<String>,
    private val sideInput: MutableState<String>,
    private val typeInput: MutableState<String>,
    private val entryInput: MutableState<String>,
    private val hasExitInput: MutableState<Boolean>,
    private val exitInput: MutableState<String>,
    private val stopInput: MutableState<String>,
    private val takeProfitInput: MutableState<String>,
    private val targetInput: MutableState<String>,
    private val exitTargetInput: MutableState<String>,
    private val strategyInput: MutableState<String>,
    private val tagsInput: MutableState<String>,
    private val notesInput: MutableState<String>,
    private val accountInput: MutableState<String>,
    private val repository: AlertContext,
    private val navigator: NavController
) {
    operator fun invoke() {
        // Reusing the edited trade's id lets the save target that same record.
        val saveId = trade?.id ?: UUID.randomUUID().toString()
        val saveSym = symbolInput.value.trim()
        val saveSide = sideInput.value
        val saveTypeVal = typeInput.value
        // An entry that parseDecimal rejects is stored as 0.0. The other numeric fields stay null
        // instead.
        val tradeEntry = parseDecimal(entryInput.value) ?: 0.0
        // With the exit toggle off, any typed exit text is ignored and stored as null.
        val tradeExit = if (hasExitInput.value) parseDecimal(exitInput.value) else null
        val saveStop = parseDecimal(stopInput.value)
        val saveTp = parseDecimal(takeProfitInput.value)
        val saveTarget = parseDecimal(targetInput.value)
        val saveExitTarget = if (hasExitInput.value) parseDecimal(exitTargetInput.value) else null
        val saveStrategy = strategyInput.value
        val saveTags = tagsInput.value
        val saveNotes = notesInput.value
        val saveAccount = accountInput.value
        
        val created = trade?.openedAt ?: System.currentTimeMillis()
        // Parsed as if (hasExit) (closedAt ?: now) else null. A closed trade keeps its close time,
        // a newly closed one gets now, and turning the toggle off clears it.
        val done = if (hasExitInput.value) trade?.closedAt ?: System.currentTimeMillis() else null

        // The arguments are positional, so their order must match the JournalTrade constructor's
        // parameter order.
        val savedTrade = JournalTrade(
            saveId, saveSym, saveSide, saveTypeVal,
            tradeEntry, tradeExit, saveStop,
            saveTp, saveTarget, saveExitTarget,
            saveStrategy, saveTags, saveNotes,
            saveAccount, created, done
        )

        // All inputs were read before the launch, so the coroutine saves this snapshot even if the
        // form state changes afterwards.
        scope.launch {
            SaveTradeRoutine(repository, savedTrade, navigator).run()
        }
    }
}
