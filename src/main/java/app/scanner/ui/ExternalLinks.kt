package app.scanner.ui

import android.content.Context
import app.promo.UiComponents
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.syririx.scanner.data.model.CoinsSummary
import com.syririx.scanner.data.model.Contact
import com.syririx.scanner.data.model.Exchange

/** Opens the support chat named in the coins summary. */
fun openSupportChat(context: Context, summary: CoinsSummary) = UiComponents.openUrl(context, summary.supportUrl)

/** Opens the exchange's sign-up page. */
fun openExchangeSignUp(context: Context, exchange: Exchange) = UiComponents.openUrl(context, exchange.url)

/** A support contact's click: 2 opens the Telegram channel, 3 the admin's Telegram chat, any other kind the mail app. */
fun contactAction(kind: Int, context: Context, contact: Contact): () -> Unit = {
    when (kind) {
        2 -> UiComponents.openUrl(context, contact.telegramUrl)
        3 -> UiComponents.openUrl(context, "https://t.me/" + contact.telegramAdmin.removePrefix("@"))
        else -> UiComponents.openUrl(context, "mailto:" + contact.email)
    }
}

/** The support button's label: kind 1 names the admin, any other kind adds the "Questions?" lead-in. */
@Composable
fun RowScope.ContactSupportButton(contact: Contact, kind: Int) =
    if (kind == 1) ContactSupportButtonContent(contact) else SupportQuestionsButtonContent(contact)
