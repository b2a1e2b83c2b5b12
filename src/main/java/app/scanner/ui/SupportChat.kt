package app.scanner.ui

import android.content.Context
import app.promo.UiComponents
import com.syririx.scanner.data.model.Contact

/** Opens the support Telegram chat of [contact], or the default contact's when the config has none. */
fun openSupportChat(context: Context, contact: Contact?) {
    UiComponents.openUrl(context, (contact ?: Contact()).telegramUrl)
}
