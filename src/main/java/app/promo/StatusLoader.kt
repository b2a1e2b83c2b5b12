/*
 * Fetches the promo code status for an email on the IO dispatcher and writes the result into the
 * given state, which then holds whatever fetchStatus returned.
 */
package app.promo

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadStatus(
    statusState: MutableState<PromoCodeStatus?>,
    context: Context,
    email: String
) {
    // The assignment runs only after withContext resumes on the caller's dispatcher, so the state
    // is never written from the IO thread.
    statusState.value = withContext(Dispatchers.IO) {
        fetchStatus(context, email)
    }
}
