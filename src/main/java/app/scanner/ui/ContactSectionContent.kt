/*
 * Renders the body of one support channel inside a column. It picks a branch by kind, then shows a
 * short line of text, an 8 dp gap and a full-width button whose click handler comes from
 * contactAction with a code for that branch.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.syririx.scanner.data.model.Contact
import app.theme.AppColors
import app.promo.UiComponents.PrimaryButton
import androidx.compose.material3.Button as ActionButton

/** Body of one support channel. */
@Composable fun ColumnScope.ContactSectionContent(kind: Int, context: Context, contact: Contact) {
    // Any kind other than 0 or 1 falls through to the email branch, so an unknown value still
    // renders something.
    when (kind) {
        0 -> { // Telegram
            Text("Fastest way to reach us — questions, VIP access and technical help.", color = AppColors.textSecondary)
            Spacer(Modifier.height(8.dp))
            PrimaryButton("Open ${contact.telegramUrl.removePrefix("https://")}",
                onClick = contactAction(2, context, contact), modifier = Modifier.fillMaxWidth(), loading = false)
        }
        1 -> { // Billing
            Text("Sent a crypto payment? Our admin verifies it and activates your plan.", color = AppColors.textSecondary)
            Spacer(Modifier.height(8.dp))
            ActionButton(onClick = contactAction(3, context, contact), modifier = Modifier.fillMaxWidth()) { ContactSupportButton(contact, 1) }
        }
        else -> { // Email
            Text(contact.email, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(8.dp))
            ActionButton(onClick = contactAction(4, context, contact), modifier = Modifier.fillMaxWidth()) { Text("Open mail app") }
        }
    }
}
