package app.scanner.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syririx.scanner.data.model.WorldRates

/** The converter's helpers as its hand-driven card calls them (on the object of this file's name). */
object CurrencyScreens {
    @JvmStatic
    fun convert(rates: Map<String, Double>, amount: Double, from: String, to: String): Double? = convertAmount(rates, amount, from, to)

    @JvmStatic
    fun formatAmount(v: Double): String = app.scanner.ui.formatAmount(v)

    /** [app.scanner.ui.CurrencyRow] with the composer the card holds. */
    @JvmStatic
    fun CurrencyRow(label: String, code: String, onClick: () -> Any?, composer: P.q_2, changed: Int) =
        composer.compose { CurrencyRow(label, code) { onClick() } }

    /** [Picker] (the currency picker dialog: [codes] with [popular] first) with the composer its host holds. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CurrencyPicker(codes: Set<*>, popular: List<*>, onPick: Function1<*, *>, onDismiss: Function0<*>, composer: P.q_2, changed: Int) =
        composer.compose { Picker(codes as Set<String>, popular as List<String>, { (onPick as (String) -> Any?)(it) }, { onDismiss() }) }

    /** [CurrencyItem] as the hand-driven code calls it, with the code and the click (DetailSectionEffect case 5). */
    @JvmStatic
    fun CurrencyRow(code: String?, onClick: (() -> Unit)?, composer: androidx.compose.runtime.Composer, changed: Int) =
        compose(composer) { CurrencyItem(code!!, onClick!!) }
}

/** [convertAmount] under the name the popular-rates rows call it by. */
fun convert(rates: Map<String, Double>, amount: Double, from: String, to: String): Double? = convertAmount(rates, amount, from, to)

/** Opens the currency picker for the "from" (kind 4) or the "to" (kind 5) field. */
class CurrencyPickAction(private val picking: MutableState<String>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        picking.value = if (kind == 4) "from" else "to"
        return Unit
    }
}

/** Swaps the converter's two currencies. */
class SwapCurrenciesAction(private val from: MutableState<String>, private val to: MutableState<String>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val first = from.value
        from.value = to.value
        to.value = first
        return Unit
    }
}

/** The top of the converter list: room under the header. */
val listHeaderItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(4.dp)) }

/** Adds a hand-written item block (a class whose invoke takes the item scope, the composer and the changed flags). */
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: (Any?, Any?, Any?) -> Any?) =
    item(key, contentType) { content(this, composerFor(content), 0) }

/**
 * The converter's body over [rates]: amount, the two currencies and the result, the popular conversions and the
 * rates' source; the currency picker while [picking] names a field.
 */
@Composable
fun ConverterBody(
    rates: WorldRates,
    from: MutableState<String>,
    to: MutableState<String>,
    amount: MutableState<String>,
    picking: MutableState<String?>,
) {
    val value = amount.value.toDoubleOrNull() ?: 0.0
    val result = convertAmount(rates.rates, value, from.value, to.value)
    @Suppress("UNCHECKED_CAST")
    val picker = (picking as Any) as MutableState<String>
    LazyColumn(contentPadding = PaddingValues(horizontal = 16.dp)) {
        MarketListBuilder(amount, value, result, from, picker, to, rates.rates, rates).invoke(this)
    }
    val field = picking.value
    if (field != null) {
        Picker(rates.rates.keys, CURRENCY_CODES, { code ->
            if (field == "from") from.value = code else to.value = code
            picking.value = null
        }, { picking.value = null })
    }
}

/** The flag emoji of a two-letter country code ("PK" → 🇵🇰). */
fun countryFlag(country: String): String =
    country.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
