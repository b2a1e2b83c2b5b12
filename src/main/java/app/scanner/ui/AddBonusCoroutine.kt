package app.scanner.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.alert.AlertContext
import app.api.RewardRequest
import app.network.ApiCalls
import app.promo.UiComponents
import com.syririx.scanner.data.model.Quota

class AddBonusCoroutine(private val viewModel: AlertContext, private val quotaState: MutableState<Quota?>, private val loadingState: MutableState<Boolean?>, private val context: Context) {
    suspend fun run() {
        try {
            quotaState.value = ApiCalls.execute(RewardRequest(code = "ai_chart", api = viewModel.sessionRepository))
            // Loading is reset to null, not false, and only after the quota arrives.
            loadingState.value = null
        } catch (err: Throwable) {
            // On any failure, only a toast is shown, and the quota and loading state keep their
            // previous values.
            UiComponents.showToast(context, err.message ?: "Couldn't add the bonus")
        }
    }
}
