/*
 * Builds a suspend block for a coroutine launcher that fetches a promo through
 * repository.loadCached. It writes loading, result and error into the supplied Compose states, and
 * repeats every delayMillis while that value is positive.
 */
package app.promo

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.repository.SessionRepository

fun loadPromo(
    repository: SessionRepository,
    promoId: String,
    timeout: Long,
    block: (String) -> Unit,
    delayMillis: Long,
    cache: MutableIntState,
    loadingState: MutableState<Boolean>,
    resultState: MutableState<Any?>,
    errorState: MutableState<Any?>
): suspend CoroutineScope.() -> Unit = {
    var hadItems = cache.intValue > 0
    // Loads again after delayMillis for as long as it is positive.
    while (true) {
        loadingState.value = true
        try {
            // hadItems starts true only when cache holds a positive count, and it is true on every
            // reload after the first.
            resultState.value = repository.loadCached(promoId, timeout, hadItems, block)
            errorState.value = null
        } catch (e: ApiException) {
            // Only ApiException is caught here, and the previous result stays in resultState. Any
            // other exception, including cancellation during delay, leaves the loop after finally
            // clears loading.
            errorState.value = e
        } finally {
            loadingState.value = false
        }
        if (delayMillis <= 0L) break
        delay(delayMillis)
        hadItems = true
    }
}
