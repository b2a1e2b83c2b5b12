package common

import android.content.Context
import app.alert.AlertContext
import com.syririx.scanner.data.model.Promo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reports a tap on the sponsored [promo] card; a failed report is ignored. */
class PromoJob(
    private val context: Context,
    private val promo: Promo,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { AlertContext.get(context).sessionRepository.reportPromo(promo.id, "click") }
    }
}
