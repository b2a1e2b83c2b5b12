/*
 * Draws one of eighteen Compose blocks for several screens; the constructor's kind chooses the
 * branch inside invoke, and payload and state are cast to whatever types that branch needs.
 * Several branches nest a second instance with another kind to draw a card body, so kind 8 hands
 * its data on to kind 9 and kind 13 hands its data on to kind 14. Click handlers are created
 * inside remember, keyed on the values they capture, so the same handler object is reused across
 * recompositions until a key changes. If a kind is given payload or state of the wrong class, the
 * cast inside invoke throws ClassCastException while composing.
 */
package app.promo

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import com.syririx.scanner.data.model.AlertsPage
import com.syririx.scanner.data.model.Analysis
import com.syririx.scanner.data.model.Brief
import com.syririx.scanner.data.model.CalendarEvent
import com.syririx.scanner.data.model.CoinsSummary
import com.syririx.scanner.data.model.DeepTrial
import com.syririx.scanner.data.model.ExchangeUid
import com.syririx.scanner.data.model.FreeAccess
import com.syririx.scanner.data.model.Offer
import com.syririx.scanner.data.model.Overview
import com.syririx.scanner.data.model.PairReport
import com.syririx.scanner.data.model.ScanResult
import com.syririx.scanner.data.model.Sentiment
import com.syririx.scanner.data.model.Strength
import app.actions.AddExchangeAction
import app.alert.AlertContext
import app.i18n.ButtonContent
import app.i18n.LabelContent
import app.background.AppLanguages as Languages
import app.background.Localizer.localize
import app.screens.AddExchangeContent
import app.screens.DeleteExchangeIcon
import app.screens.DismissAction
import app.screens.ExchangeFieldAction
import app.screens.LanguageDialogTitle
import app.screens.OfferAction
import app.screens.RemoveExchangeAction
import app.screens.ScreenClickAction
import app.screens.ScreenContent
import app.screens.SpinWheel
import app.screens.UnlockContent
import app.scanner.ui.exchangeNames
import app.scanner.ui.impactColor
import app.state.LoadState
import app.theme.AppColors as ThemeColors
import app.promo.UiComponents.timeAgo
import app.promo.UiComponents.formatPrice
import app.promo.UiComponents.renderPlanLabel as Chip
import app.promo.UiComponents.renderBar as ProgressBar
import app.promo.UiComponents.SectionCard
import app.promo.UiComponents.GradientTile as GradientCard
import app.promo.UiComponents.renderTitledCard as LockedFooter
import app.promo.FilterScreenContent as LanguageListContent

/**
 * Composable content shared by several screens; [kind] selects the block,
 * [payload] and [state] are the values it works on.
 */
class ReportContentLambda(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
    @JvmField val state: Any?
) {
    /**
     * Builds kind 5 with the arguments swapped relative to the primary constructor: analysis
     * becomes payload and the market state becomes state.
     */
    constructor(market: MutableState<String>, analysis: Analysis) : this(analysis, 5, market)

    /**
     * Casts to generic types such as State<String> or SnapshotStateList<ExchangeUid> only check
     * the outer class at runtime, so a wrong type argument fails later, at the point where an
     * element or value is read.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any) {
        // Every kind outside 0 to 17, negative values included, falls into the else branch, which
        // expects a Context payload and a FreeAccess state.
        when (kind) {
            0 -> {
                // Kind 0 draws a single tappable row for a country missing from the list. The
                // handler is keyed only on onSelect, so it keeps the pickerState it captured until
                // onSelect itself changes.
                val onSelect = payload as Function1<*, *>
                val pickerState = state as MutableState<*>
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable(onClick = remember(onSelect) { ItemClickAction(onSelect, 0, pickerState) })
                        .padding(vertical = 12.dp)
                ) {
                    Text("\ud83c\udf0d", fontSize = 20.sp)
                    Spacer(Modifier.width(12.dp))
                    Text("Country not in the list", color = ThemeColors.accent, fontWeight = FontWeight.SemiBold)
                }
                HorizontalDivider()
            }
            1 -> {
                val report = payload as PairReport
                val nav = state as NavController
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(report.priceFmt, Modifier.weight(1f), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    // The chip colour follows the score: 55 or more is bullish, 45 or less is
                    // bearish, and 46 to 54 uses the accent colour, so a score of 50 gets accent
                    // and a score of 55 gets bullish.
                    Chip(
                        report.bias,
                        if (report.score >= 55) ThemeColors.bullish else if (report.score <= 45) ThemeColors.bearish else ThemeColors.accent,
                        Modifier,
                        true
                    )
                }
                for (section in report.sections) {
                    Spacer(Modifier.height(10.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(section.title, Modifier.weight(1f), color = ThemeColors.accent, fontWeight = FontWeight.SemiBold)
                        // The match is a case-sensitive substring test, so only titles that
                        // contain exactly "Smart Money" get the help button.
                        if (section.title.contains("Smart Money")) {
                            HelpButton("smc", Color.Transparent)
                        }
                    }
                    for (line in section.lines) {
                        Text("• $line", Modifier.padding(top = 2.dp), fontSize = 14.sp)
                    }
                    // A locked section still lists its lines and then adds an unlock button below
                    // them; that handler is keyed on nav only.
                    if (section.locked) {
                        TextButton(onClick = remember(nav) { NavAction(nav, 3) }, content = UnlockContent)
                    }
                }
            }
            2 -> {
                val report = payload as PairReport
                val context = state as Context
                // Kind 2 lists the report's news, and each item's handler is keyed on both the
                // item and the context.
                for (item in report.news) {
                    Column(
                        Modifier.fillMaxWidth()
                            .clickable(onClick = remember(item, context) { ItemClickAction(item, 3, context) })
                            .padding(vertical = 6.dp)
                    ) {
                        Text(item.title, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        // listOfNotNull drops null parts and the filter drops blank ones, so
                        // source "X" with a time of "2h" gives "X · 2h", while a news item with
                        // neither part gets an empty meta line.
                        val meta = listOfNotNull(item.source, timeAgo(item.publishedAt)).filter { it.isNotBlank() }
                        Text(meta.joinToString(" · "), color = ThemeColors.muted, fontSize = 12.sp)
                    }
                }
            }
            3 -> {
                val page = payload as AlertsPage
                val nav = state as NavController
                // Kind 3 draws one tappable column for each alert event; its handler is rebuilt
                // only when nav or the event changes.
                for (event in page.events) {
                    Column(
                        Modifier.fillMaxWidth()
                            .clickable(onClick = remember(nav, event) { ItemClickAction(nav, 5, event) })
                            .padding(vertical = 6.dp)
                    ) {
                        Text(event.title, fontWeight = FontWeight.SemiBold)
                        Text("${event.body} · ${timeAgo(event.createdAt)}", color = ThemeColors.muted, fontSize = 12.sp)
                    }
                }
            }
            4 -> {
                val type = payload as String
                val settings = state as MutableState<*>
                // The order of this list sets the order of the chips. Volume is added only when
                // the type is "crypto", which gives 7 entries; any other type gives 6, and RSI and
                // MACD always come last.
                val indicators = buildList {
                    add("ema" to "EMA 21/50"); add("sr" to "S/R"); add("fib" to "Fibonacci"); add("pivots" to "Pivots")
                    if (type == "crypto") add("volume" to "Volume")
                    add("rsi" to "RSI"); add("macd" to "MACD")
                }
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    content = remember(indicators) { UiContentLambda(indicators, 2, settings) }
                )
            }
            5 -> {
                val analysis = payload as Analysis
                val market = state as State<String>
                SectionCard(
                    "Bullish Score · " + market.value.uppercase(),
                    Modifier.padding(horizontal = 16.dp),
                    "score"
                ) {
                    ScreenComposables(8, analysis)(this)
                }
            }
            6 -> {
                // Unlike most kinds, kind 6 takes the NavController as payload and the DeepTrial
                // as state.
                val nav = payload as NavController
                val trial = state as DeepTrial
                GradientCard(
                    ThemeColors.cardBrush,
                    Modifier.fillMaxWidth(),
                    remember(nav) { NavAction(nav, 29) }
                ) {
                    ScreenComposables(9, trial)(this)
                }
            }
            7 -> {
                val offer = payload as Offer
                val context = state as Context
                // Kind 7 wraps a single offer, and its action is rebuilt whenever the context or
                // the offer changes.
                OfferCard(offer, Modifier.padding(horizontal = 16.dp), remember(context, offer) { OfferAction(context, offer, 0) })
            }
            8 -> {
                val overviewState = payload as LoadState<*>
                val briefState = state as LoadState<*>
                // When the overview has not loaded, data is null and so is the sentiment, and kind
                // 9 then skips the score part of the card.
                val sentiment = (overviewState.data as Overview?)?.sentiment
                SectionCard("Market pulse", Modifier.padding(horizontal = 16.dp), "sentiment") {
                    ReportContentLambda(sentiment, 9, briefState)(this)
                }
            }
            9 -> {
                // The sentiment part and the brief part are drawn independently of each other; if
                // both are null, the card body is empty.
                val sent = payload as Sentiment?
                val briefState = state as LoadState<*>
                if (sent != null) {
                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            sent.value.toString(),
                            color = if (sent.value >= 50) ThemeColors.bullish else ThemeColors.bearish,
                            fontSize = 34.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(" /100 · " + sent.label, Modifier.padding(bottom = 6.dp), color = ThemeColors.muted)
                    }
                    // The bar fraction is value divided by 100, so a value of 72 fills 0.72 of the
                    // bar, which matches the " /100" scale shown next to it.
                    ProgressBar(sent.value / 100f, if (sent.value >= 50) ThemeColors.bullish else ThemeColors.bearish)
                    Spacer(Modifier.height(6.dp))
                    Text(
                        "${sent.advancers} up · ${sent.decliners} down among the top 50 coins (24h)",
                        color = ThemeColors.muted,
                        fontSize = 12.sp
                    )
                }
                val brief = briefState.data as Brief?
                if (brief != null) {
                    Spacer(Modifier.height(10.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Copying the property into a local lets the null check smart-cast it, and
                        // each price chip is drawn only when its level is present.
                        val btcSupport = brief.btcSupport
                        if (btcSupport != null) {
                            Chip("BTC support " + formatPrice(btcSupport.toDouble()), ThemeColors.bullish)
                        }
                        val btcResistance = brief.btcResistance
                        if (btcResistance != null) {
                            Chip("Resistance " + formatPrice(btcResistance.toDouble()), ThemeColors.bearish)
                        }
                    }
                    // The trend line is shown only when the brief includes a trend, and it is
                    // drawn below the row of level chips.
                    val btcTrend = brief.btcTrend
                    if (btcTrend != null) {
                        Spacer(Modifier.height(4.dp))
                        Text("BTC 4H trend: $btcTrend", color = ThemeColors.muted, fontSize = 12.sp)
                    }
                }
            }
            10 -> {
                val todayKey = payload as Calendar
                val dateKey = state as String
                // Today is recognised only when dateKey was formatted with the same "EEEE, d MMM"
                // pattern, because the test compares the two strings for exact equality.
                val isToday = validateDateFormat("EEEE, d MMM", todayKey.timeInMillis) == dateKey
                Text(
                    if (isToday) "Today · $dateKey" else dateKey,
                    Modifier.padding(top = 14.dp, bottom = 6.dp),
                    color = if (isToday) ThemeColors.accent else ThemeColors.muted,
                    fontWeight = FontWeight.Bold
                )
            }
            11 -> {
                val event = payload as CalendarEvent
                val selected = state as MutableState<*>
                // isPast is worked out from the clock at composition, so a row turns muted only on
                // a later recomposition after its time has passed.
                val isPast = event.time < System.currentTimeMillis()
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = remember(event) { ItemClickAction(event, 13, selected) })
                        .padding(horizontal = 4.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        validateDateFormat("HH:mm", event.time),
                        Modifier.width(46.dp),
                        color = if (isPast) ThemeColors.muted else MaterialTheme.colorScheme.onSurface,
                        fontSize = 13.sp
                    )
                    // The dot colour comes from impactColor for the event's impact level.
                    Box(Modifier.size(9.dp).clip(CircleShape).background(impactColor(event.impact)))
                    Spacer(Modifier.width(8.dp))
                    Text(event.currency, Modifier.width(40.dp), fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    Column(Modifier.weight(1f)) {
                        Text(
                            event.title,
                            color = if (isPast) ThemeColors.muted else MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        // The detail line is skipped only when both values are blank, and a single
                        // blank value is shown as "—"; forecast "2.1%" with an empty previous
                        // gives "Forecast 2.1% · Previous —".
                        if (!(event.forecast.isBlank() && event.previous.isBlank())) {
                            val forecast = event.forecast.ifBlank { "—" }
                            val previous = event.previous.ifBlank { "—" }
                            Text("Forecast $forecast · Previous $previous", color = ThemeColors.muted, fontSize = 11.sp)
                        }
                    }
                }
                HorizontalDivider()
            }
            12 -> {
                val exchanges = payload as SnapshotStateList<ExchangeUid>
                val uidPattern = state as Regex
                Text(
                    "Using more than one exchange? Add each one with its UID (up to 6).",
                    color = ThemeColors.muted,
                    fontSize = 13.sp
                )
                // Kind 12 edits the exchange list in place: the name and UID handlers are keyed on
                // the index and the entry, and the remove handler is keyed on the index only.
                exchanges.forEachIndexed { index, exchange ->
                    Spacer(Modifier.height(10.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        ExchangeDropdown(
                            "Exchange ${index + 1}",
                            exchange.name,
                            exchangeNames,
                            remember(index, exchange) { ExchangeFieldAction(exchanges, index, exchange, 0) },
                            Modifier.weight(1f)
                        )
                        IconButton(
                            onClick = remember(index) { RemoveExchangeAction(exchanges, index) },
                            content = DeleteExchangeIcon
                        )
                    }
                    OutlinedTextField(
                        value = exchange.uid,
                        onValueChange = remember(index, exchange) { ExchangeFieldAction(exchanges, index, exchange, 1) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { LabelContent(13, exchange)() },
                        // an entered UID that does not match the pattern is marked as an error
                        isError = exchange.uid.length > 0 && !uidPattern.matches(exchange.uid),
                        singleLine = true
                    )
                }
                // The add button disappears once six entries exist, and the same limit of 6 is
                // passed to the add action itself.
                if (exchanges.size < 6) {
                    TextButton(onClick = remember { AddExchangeAction(6, exchanges) }, content = AddExchangeContent)
                }
                Text(
                    "\ud83c\udf81 Enter correct data — future lucky draws reward only real exchange names and UIDs.",
                    color = ThemeColors.accent,
                    fontSize = 12.sp
                )
            }
            13 -> {
                val container = payload as AlertContext
                val coroutineScope = state as CoroutineScope
                // collectAsState turns the language setting into Compose state, and that state
                // object is passed to the kind 14 row so that row redraws when the language
                // changes.
                val language = container.settings.language.collectAsState()
                // The flag that opens the picker lives only in this composition and starts closed;
                // the kind 14 row receives it through its click action, and the dialog is shown
                // while it is true.
                val languagePickerState = remember { mutableStateOf(false) }
                SectionCard("Language", Modifier.padding(horizontal = 16.dp)) {
                    ReportContentLambda(language, 14, languagePickerState)(this)
                }
                if (languagePickerState.value) {
                    AlertDialog(
                        onDismissRequest = remember { DismissAction(languagePickerState, 1) },
                        confirmButton = { ButtonContent(languagePickerState, 21)() },
                        title = LanguageDialogTitle,
                        text = { LanguageListContent(coroutineScope, container, languagePickerState, language)() }
                    )
                }
            }
            14 -> {
                val languageCode = payload as State<String>
                val languagePickerState = state as MutableState<Boolean>
                // The row shows the flag and name of the language that forCode returns for the
                // current code.
                val language = Languages.forCode(languageCode.value)
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = remember { ScreenClickAction(languagePickerState, 27) })
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(language.flag, fontSize = 22.sp)
                    Spacer(Modifier.width(10.dp))
                    Column(Modifier.weight(1f)) {
                        Text(language.name, fontWeight = FontWeight.SemiBold)
                        // The English name is added under the language name only for languages
                        // whose code is not "en".
                        if (language.code != "en") {
                            Text(language.englishName, color = ThemeColors.muted, fontSize = 12.sp)
                        }
                    }
                    Text(localize("Choose language"), color = ThemeColors.accent, fontSize = 13.sp)
                }
            }
            15 -> {
                val summary = payload as CoinsSummary
                val rotation = state as Animatable<Float, AnimationVector1D>
                // Reading rotation.value during composition makes this block recompose on each
                // animation frame, and the wheel is square at 92% of the available width.
                SpinWheel(summary.spin.wheel, rotation.value, Modifier.fillMaxWidth(0.92f).aspectRatio(1f))
            }
            16 -> {
                val result = payload as ScanResult
                val market = state as State<String>
                Spacer(Modifier.height(12.dp))
                LockedFooter(
                    "${result.locked} more ${if (market.value == "crypto") "coins" else "instruments"} are hidden",
                    "Premium scans the top 50% of all available crypto pairs plus every forex pair, gold, oil and index on all timeframes (5M–1D), with no pop-up ads. Elite scans ALL available crypto pairs.",
                    "scanner_footer"
                )
            }
            17 -> {
                // Kind 17 is the only branch that reads receiver, which it casts to Strength;
                // every other kind ignores that argument.
                val strength = receiver as Strength
                val nav = payload as NavController
                val market = state as State<String>
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    SectionCard("Strongest vs weakest") {
                        ScreenContent(13, strength, nav, market)(this)
                    }
                    SectionCard("Strength (0–10) · " + market.value.uppercase()) {
                        ScreenComposables(17, strength)(this)
                    }
                }
            }
            else -> {
                val context = payload as Context
                // The fallback draws a gradient card for free access, and its click handler is
                // rebuilt whenever the context or the access value changes.
                val access = state as FreeAccess
                GradientCard(
                    ThemeColors.cardBrush,
                    Modifier.fillMaxWidth(),
                    remember(context, access) { ItemClickAction(context, 19, access) }
                ) {
                    ScreenComposables(14, access)(this)
                }
            }
        }
    }
}
