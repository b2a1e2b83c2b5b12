/*
 * Packs the captured values of one of three click actions into five untyped slots plus a kind, and
 * casts them back on invoke. Kind 0 resets a dialog counter, records the link opening in a
 * coroutine and opens a URL. Kind 1 sets loading and fetches an event explanation asynchronously.
 * Any other kind builds a Holding and passes it to a save callback.
 */
package app.background

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.data.ScannerRepository
import app.promo.UiComponents.openUrl
import com.syririx.scanner.data.local.Holding
import com.syririx.scanner.data.model.CalendarEvent
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PendingAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int
) : () -> Unit {
    /**
     * The slots are reordered here: event goes to third, result to fourth and repository to fifth,
     * matching the casts in kind 1.
     */
    constructor(
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        repository: ScannerRepository,
        event: CalendarEvent,
        result: MutableState<String?>
    ) : this(scope, loading, event, result, repository, 1)

    override fun invoke() {
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val context = second as Context
                val url = third as String
                val dialogState = fourth as MutableIntState
                val repository = fifth as ScannerRepository
                dialogState.intValue = 0
                // The repository call runs in a coroutine, so openUrl does not wait for it.
                scope.launch { repository.markLinkOpened() }
                openUrl(context, url)
            }
            1 -> {
                val scope = first as CoroutineScope
                val loading = second as MutableState<Boolean>
                val repository = fifth as ScannerRepository
                val event = third as CalendarEvent
                val result = fourth as MutableState<String?>
                loading.value = true
                // The loading flag is cleared only after explainEvent returns and result is set.
                scope.launch {
                    result.value = repository.explainEvent(event)
                    loading.value = false
                }
            }
            else -> {
                val onSave = first as (Holding) -> Unit
                val holding = second as Holding?
                val quantity = third as Double?
                val price = fourth as Double?
                val symbol = fifth as State<String>
                // Editing keeps the holding's id, a new holding gets a fresh one.
                val id = holding?.id ?: UUID.randomUUID().toString()
                // A missing quantity or price becomes 0.0, and the symbol is trimmed, so " AAPL "
                // is saved as "AAPL".
                onSave(Holding(id, symbol.value.trim(), quantity ?: 0.0, price ?: 0.0))
            }
        }
    }
}
