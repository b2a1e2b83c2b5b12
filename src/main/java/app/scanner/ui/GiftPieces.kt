package app.scanner.ui

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.alert.AlertContext
import app.api.ApiException
import app.background.Localizer.localize
import app.promo.UiComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Label of the gift form's e-mail field. */
val emailLabel: @Composable () -> Unit = { Text(localize("Friend's account email")) }

/** Label of the gift form's amount field. */
val amountLabel: @Composable () -> Unit = { Text(localize("Coins")) }

@Composable
fun giftButtonContent() = Text(localize("Send coins"))

/**
 * Sends [amount] coins to the e-mail in [email]: [busy] is set while it runs; on success "[sentMessage] <email>"
 * shows and the form empties, a refused gift shows the server's message.
 */
fun sendGiftOnClick(
    scope: CoroutineScope, busy: MutableState<Boolean>, container: AlertContext, amount: Int, context: Context,
    sentMessage: String, nav: NavController, email: MutableState<String>, amountState: MutableState<String>,
) {
    scope.launch {
        busy.value = true
        try {
            val to = email.value.trim()
            container.sessionRepository.sendGift(to, amount)
            UiComponents.showToast(context, "$sentMessage $to")
            email.value = ""
            amountState.value = ""
        } catch (e: ApiException) {
            UiComponents.showToast(context, e.message)
        } finally {
            busy.value = false
        }
    }
}
