/*
 * Builds the gift-coins form: a localized note with the minimum gift, email and amount text fields
 * bound to caller-owned states, and a send button. ItemContent wraps this form in a SectionCard by
 * building a kind 0 instance with the same arguments and calling SectionContent. Each
 * recomposition parses the amount again and recomputes whether the button is enabled from busy,
 * the email text and the coin limits. A click passes the parsed amount, the states, scope,
 * context, sentMessage and navController to sendGiftOnClick.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import app.background.Localizer.localizeWithValue
import app.promo.UiComponents.SectionCard
import com.syririx.scanner.data.model.CoinsSummary
import app.theme.AppColors
import app.alert.AlertContext
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/**
 * emailState, amountState and busy belong to the caller, and this class only reads and writes
 * their values, so rebuilding the instance in ItemContent keeps the same field contents.
 */
class GiftCoinsContent(private val kind: Int, private val summary: CoinsSummary, private val emailState: MutableState<String>, private val amountState: MutableState<String>, private val scope: CoroutineScope, private val container: AlertContext, private val context: Context, private val sentMessage: String, private val navController: NavController, private val busy: MutableState<Boolean>) {
    @Composable
    fun SectionContent(columnScope: androidx.compose.foundation.layout.ColumnScope) {
        Text(
            text = localizeWithValue("Don't need them? Send coins to a friend's Lumora account email (minimum {n}). They can convert them to Premium or Elite.", summary.rates.minGift),
            color = AppColors.secondaryText, fontSize = 12.sp
        )
        val email = emailState
        val amountField = amountState
        val modifier = Modifier
        Spacer(modifier.height(8.dp))
        // Each keystroke is written straight into the state, which triggers recomposition and a
        // fresh check of giftEnabled.
        TextField(value = email.value, onValueChange = { email.value = it }, singleLine = true,
            label = emailLabel, modifier = modifier.fillMaxWidth(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
        Spacer(modifier.height(6.dp))
        TextField(value = amountField.value, onValueChange = { amountField.value = it }, singleLine = true,
            label = amountLabel, modifier = modifier.fillMaxWidth(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        Spacer(modifier.height(8.dp))
        // Empty or non-numeric text becomes 0, so "12a" counts as 0 and fails any positive
        // minGift.
        val amount = amountField.value.toIntOrNull() ?: 0
        // Enabled only while busy is false, the email contains "@", and minGift <= amount <=
        // coins. With minGift 100 and 250 coins, amounts 100 to 250 enable it, while 99, 251 or
        // "abc" disable it.
        val giftEnabled = !busy.value && email.value.contains("@") && amount >= summary.rates.minGift && amount <= summary.coins
        Button(
            onClick = { sendGiftOnClick(scope, busy, container, amount, context, sentMessage, navController, email, amountField) },
            modifier = modifier.fillMaxWidth(),
            enabled = giftEnabled
        ) { giftButtonContent() }
    }

    @Composable
    fun ItemContent(itemScope: androidx.compose.foundation.lazy.LazyItemScope) {
        SectionCard("\ud83c\udf81 Gift coins to a friend") {
            // Wraps the section in a card by rebuilding kind 0 with the same states, scope and
            // navController.
            GiftCoinsContent(0, summary, emailState, amountState, scope, container, context, sentMessage, navController, busy).SectionContent(this)
        }
    }
}
