/*
 * Referral helpers for the coins screens. One copies the summary's referral code to the clipboard
 * and confirms with a toast, and one sends the summary's share text through the system chooser.
 * Two composables give the localized copy and share button labels.
 */
package app.scanner.ui

import android.content.Context
import android.content.Intent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.background.Localizer.localize
import app.promo.UiComponents
import com.syririx.scanner.data.model.CoinsSummary

/** Puts the referral code on the clipboard and confirms with [message]. */
fun copyReferralCode(clipboard: ClipboardManager, summary: CoinsSummary, context: Context, message: String) {
    clipboard.setText(AnnotatedString(summary.refCode))
    UiComponents.showToast(context, message)
}

/** Opens the share sheet with the summary's invitation text. */
fun shareReferralCode(summary: CoinsSummary, context: Context) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, summary.shareText)
    // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not an activity, such
    // as the application context.
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

@Composable
fun CopyCodeLabel() = Text(localize("Copy code"))

@Composable
fun ShareCodeLabel() = Text(localize("Share"))
