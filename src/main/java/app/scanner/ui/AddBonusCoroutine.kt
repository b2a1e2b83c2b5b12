package app.scanner.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.alert.AlertContext
import app.api.RewardRequest
import app.network.ApiCalls
import app.promo.UiComponents
import com.syririx.scanner.data.model.Quota
import kotlinx.coroutines.CancellationException

class AddBonusCoroutine(private val viewModel: AlertContext, private val quotaState: MutableState<Quota?>, private val loadingState: MutableState<Boolean?>, private val context: Context) {
    suspend fun run() {
        try {
            quotaState.value = ApiCalls.execute(RewardRequest(code = "ai_chart", api = viewModel.sessionRepository))
        } catch (err: Throwable) {
            // Cancellation (the screen was left) propagates; any other failure only shows a
            // toast, and the quota keeps its previous value.
            if (err is CancellationException) throw err
            UiComponents.showToast(context, err.message ?: "Couldn't add the bonus")
        } finally {
            // Loading is reset to null, not false, whether the quota arrived or not.
            loadingState.value = null
        }
    }
}
