/*
 * Shows a currency converter screen that loads world exchange rates through a 30-minute cache and
 * hands them, with the selected codes and amount, to the converter body once loading finishes. The
 * from code, to code and amount live in saveable state that the screen owns and passes down. The
 * remaining functions support that view: a cross-rate calculation, a searchable currency picker
 * dialog, list rows, symbol and name lookups, and magnitude-based number formatting.
 */
package app.scanner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors.border as BorderColor
import app.theme.AppColors.card as CardColor
import app.theme.AppColors.muted as MutedColor
import app.theme.AppColors.textSecondary as SubtleColor
import com.syririx.scanner.data.model.WorldRates
import java.util.Currency
import java.util.Locale
import kotlin.math.abs
import app.core.LocalNavController
import app.core.LocalIsPremium
import app.alert.AlertContext.Companion.get as alertContextOf
import app.promo.UiComponents.ScreenHeader
import app.promo.UiComponents.renderLoadState as LoadableContent
import app.promo.UiComponents.rememberCached

/**
 * displayNameFor checks this map before the JDK currency lookup, so these entries win over any
 * locale display name.
 */
val CURRENCY_NAMES = mapOf(
    "BTC" to "Bitcoin", "ETH" to "Ethereum", "USDT" to "Tether", "BNB" to "BNB",
    "SOL" to "Solana", "XRP" to "XRP", "DOGE" to "Dogecoin", "TON" to "Toncoin",
    "ADA" to "Cardano", "TRX" to "TRON", "XAU" to "Gold (troy ounce)",
)

// Symbol fallbacks for crypto & gold.
val CURRENCY_SYMBOLS = mapOf(
    "BTC" to "₿", "ETH" to "Ξ", "USDT" to "₮", "BNB" to "🔶", "SOL" to "◎",
    "XRP" to "✕", "DOGE" to "🐕", "TON" to "💎", "ADA" to "🔷", "TRX" to "🔺",
    "XAU" to "🥇",
)

val CURRENCY_CODES = listOf(
    "USD", "EUR", "GBP", "PKR", "INR", "AED", "SAR", "CNY", "TRY", "RUB", "BRL", "JPY", "BTC", "XAU",
)

// ── Currency Converter ------------------------------------------------------

@Composable
fun CurrencyConverterScreen() {
    val context = LocalContext.current
    val isPremium = LocalIsPremium.current
    // Keyed on Unit, so onScreenShown runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { onScreenShown(context, isPremium) }
    val nav = LocalNavController.current
    val container = alertContextOf(LocalContext.current)
    // World rates are cached for 30 minutes.
    val rates = rememberCached("fx_world", WorldRates::class.java, 1_800_000L) { container.fetchWorldRates() }
    // These three survive configuration changes via rememberSaveable; the amount is kept as raw
    // text, not a number.
    val fromCode = rememberSaveable { mutableStateOf("USD") }
    val toCode = rememberSaveable { mutableStateOf("PKR") }
    val amount = rememberSaveable { mutableStateOf("1") }
    // Uses plain remember, so it returns to null whenever the state is recreated.
    val picking = remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize()) {
        ScreenHeader("Currency Converter", { nav.popBackStack() }, "160+ currencies, crypto & gold") {}
        LoadableContent(rates, loadingText = "Loading…") { data ->
            ConverterBody(data, fromCode, toCode, amount, picking)
        }
    }
}

/**
 * Each rate is taken as units of that currency per one common unit. Dividing by fromRate gives
 * common units, and multiplying by toRate gives the target currency. Example: EUR=0.9 and PKR=280,
 * so 10 EUR is 10/0.9*280 ≈ 3111.11. Returns null if either code has no rate.
 */
fun convertAmount(rates: Map<String, Double>, amount: Double, from: String, to: String): Double? {
    val fromRate = rates[from] ?: return null
    val toRate = rates[to] ?: return null
    return amount / fromRate * toRate
}

@Composable
fun CurrencyRow(label: String, code: String, onClick: () -> Unit) {
    // Clip comes before background so the rounded shape applies to both the fill and the ripple.
    // Padding comes after clickable so the padded area is tappable too.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(CardColor).clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(symbolFor(code), fontSize = 24.sp)
        Spacer(Modifier.width(12.dp))
        // Weight takes the leftover width, which keeps the caret at the right edge and lets long
        // names ellipsize.
        Column(Modifier.weight(1f)) {
            Text(label, color = MutedColor, fontSize = 11.sp)
            Text(
                "$code · ${displayNameFor(code)}",
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Text("▾", color = SubtleColor, fontSize = 18.sp)
    }
}

@Composable
fun Picker(codes: Set<String>, popular: List<String>, onPick: (String) -> Unit, onDismiss: () -> Unit) {
    val query = remember { mutableStateOf("") }
    // Popular codes and gold first (only those available), then the rest alphabetically.
    val top = (popular + "XAU").filter { it in codes }.distinct()
    // Excluding top ensures no code is listed twice.
    val rest = codes.filter { it !in top }.sorted()
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        title = { Text("Select currency") },
        text = {
            Column {
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                )
                // An empty or blank query shows everything. Otherwise a code matches on its code
                // or its display name, ignoring case, and the top-then-rest order is kept.
                val q = query.value.trim()
                val shown = (top + rest).filter {
                    q.isEmpty() || it.contains(q, ignoreCase = true) || displayNameFor(it).contains(q, ignoreCase = true)
                }
                LazyColumn {
                    // A tap calls only onPick; closing the dialog is left to the caller.
                    items(shown) { code -> CurrencyItem(code) { onPick(code) } }
                }
            }
        },
    )
}

@Composable
fun CurrencyItem(code: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(symbolFor(code), Modifier.size(32.dp), fontSize = 20.sp)
        Text(code, Modifier.width(52.dp), fontWeight = FontWeight.SemiBold)
        Text(displayNameFor(code), color = MutedColor, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
    HorizontalDivider(color = BorderColor)
}

/**
 * Precedence is map symbol, then the EU flag for EUR, then a globe for X-prefixed codes, then the
 * flag built from the first two letters (PKR passes "PK"). XAU never reaches the X branch because
 * the map handles it first.
 */
fun symbolFor(code: String): String {
    CURRENCY_SYMBOLS[code]?.let { return it }
    if (code == "EUR") return "🇪🇺"
    return if (code.startsWith("X")) "🌐" else countryFlag(code.take(2))
}

/**
 * Currency.getInstance throws for unknown codes, and runCatching then returns the code itself.
 */
fun displayNameFor(code: String): String =
    CURRENCY_NAMES[code]
        ?: runCatching { Currency.getInstance(code).getDisplayName(Locale.getDefault()) }.getOrDefault(code)

/**
 * Locale.US fixes the separators. Examples: 1234.5 → "1,234.50"; 0.5 → "0.5000"; 0.00012 →
 * "0.00012000" trimmed to "0.00012". A value like 1e-9 formats to "0.00000000", which trims to
 * "0." and then "0".
 */
fun formatAmount(v: Double): String = when {
    v == 0.0 -> "0"
    abs(v) >= 1.0 -> String.format(Locale.US, "%,.2f", v)
    abs(v) >= 0.01 -> String.format(Locale.US, "%.4f", v)
    else -> String.format(Locale.US, "%.8f", v).trimEnd('0').trimEnd('.')
}
