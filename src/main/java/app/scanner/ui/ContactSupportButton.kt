package app.scanner.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.syririx.scanner.data.model.Contact

/**
 * Label of the outlined support button, with a "Questions?" lead-in.
 */
@Composable
fun RowScope.SupportQuestionsButtonContent(contact: Contact) {
    // An @ is prepended here, so a telegramAdmin value that already starts with @ shows two.
    Text("Questions? Message @${contact.telegramAdmin}")
}

/**
 * Label of the outlined support button.
 */
@Composable
fun RowScope.ContactSupportButtonContent(contact: Contact) {
    Text("Message @${contact.telegramAdmin}")
}
