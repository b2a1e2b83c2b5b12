/*
 * Renders a Compose panel of crypto trading activity by UTC hour: a heading, a time slider for the
 * selected hour and minute, the forex sessions open then, an hour chart with its level legend, and
 * lists of high, medium and low hours. The slider and the chart both get sliderState, where null
 * marks live mode. Content emits its rows and texts in sequence, so it must run inside a
 * ColumnScope.
 */
package app.scanner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syririx.scanner.data.model.CryptoHour
import com.syririx.scanner.data.model.CryptoHours

import java.util.Locale
import app.theme.AppColors
import app.background.Localizer.localize
import app.background.Localizer.localizeWithValue
import app.promo.UiComponents.timeAgo
import app.promo.UiComponents.renderInfoKey as RenderInfoKey
import app.theme.AppColors.levelColor as hoursLevelColor

/**
 * Holds the values for one render; cryptoHour is the entry for the shown hour and may be null, in
 * which case the activity line is a dash.
 */
class CryptoHoursSection(
    private val hour: Int,
    private val minute: Int,
    private val cryptoHour: CryptoHour?,
    private val scale: Float,
    private val hours: List<CryptoHour>,
    private val cryptoHours: CryptoHours,
    private val sliderState: MutableState<Float?>,
    private val chartHeight: Float
) {
    @Composable
    fun ColumnScope.Content() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "₿ " + localize("Crypto Peak Hours"),
                modifier = Modifier.weight(1.0f),
                fontSize = 17.sp,
                fontWeight = FontWeight.W700
            )
            RenderInfoKey(key = "crypto_hours")
        }
        Text(localize("All times in UTC / GMT"), color = AppColors.textD, fontSize = 12.sp)
        Spacer(modifier = Modifier.height(10.dp))
        // Zero-padded to two digits, so hour 9 minute 5 shows as 09:05 UTC; Locale.US keeps ASCII
        // digits whatever the device locale.
        val timeStr = String.format(Locale.US, "%02d:%02d UTC", hour, minute)
        // In English this reads, e.g., "Activity: High · volume 85% · avg move 0.42%", with volume
        // printed without decimals and the range percent with two; any level other than high or
        // low is shown as Medium.
        val activityStr = if (cryptoHour == null) "—" else (localize("Activity") + ": " + localize(if (cryptoHour.getLevel() == "high") "High" else if (cryptoHour.getLevel() == "low") "Low" else "Medium") + String.format(Locale.US, " · %s %.0f%% · %s %.2f%%", localize("volume"), cryptoHour.volume, localize("avg move"), cryptoHour.getRangePct()))
        // With no entry the slider color falls back to the medium level.
        val levelStr = cryptoHour?.getLevel() ?: "medium"
        // isLive is true exactly when sliderState is null; the remembered callbacks keep the same
        // instances across recompositions, one storing a chosen value and the other clearing it
        // back to null.
        TimeSlider(
            time = timeStr,
            activity = activityStr,
            levelColor = hoursLevelColor(levelStr),
            scale = scale,
            isLive = sliderState.value == null,
            onScaleChange = remember { { value: Float -> sliderState.value = value } },
            onReset = remember { { sliderState.value = null } })
        Spacer(modifier = Modifier.height(6.dp))
        // Forex sessions whose trading hours contain the selected UTC hour
        val openSessions = buildList {
            // Sydney's window wraps past midnight, so it joins two ranges; the in ranges are
            // inclusive, so at hour 7 the list is Tokyo + London.
            if (hour >= 21 || hour < 6) add("Sydney")
            if (hour in 0..8) add("Tokyo")
            if (hour in 7..15) add("London")
            if (hour in 12..20) add("New York")
        }
        // A dash appears only when no session matches, which for hours 0 to 23 never happens,
        // since the four ranges together cover the whole day.
        Text(localize("Forex sessions open") + ": " + (if (!openSessions.isEmpty()) openSessions.joinToString(" + ") else "—"), color = AppColors.textD, fontSize = 12.sp)
        Spacer(modifier = Modifier.height(8.dp))
        // The chart is always laid out left to right, also in RTL locales
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            HoursChart(chartHeight, scale, hour, sliderState, hours)
        }
        Spacer(modifier = Modifier.height(6.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                // The legend uses the same level-to-color mapping as the slider, in the fixed
                // order high, medium, low.
                for (level in listOf("high", "medium", "low")) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(modifier = Modifier.size(9.dp).clip(CircleShape).background(hoursLevelColor(level)))
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(localize(if (level == "high") "High" else if (level == "low") "Low" else "Medium"), color = AppColors.textD, fontSize = 11.sp)
                    }
                }
        }
        Spacer(modifier = Modifier.height(10.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.height(8.dp))
        Text("🔥 " + localize("Peak volume hours (UTC)"), color = AppColors.up, fontSize = 13.sp, fontWeight = FontWeight.W600)
        // Each list keeps the hour numbers of entries at one exact level, in list order; an entry
        // whose level is none of the three appears in no list.
        Text(hoursDescription(hours.filter { it.getLevel() == "high" }.map { it.hour }), fontSize = 13.sp)
        Spacer(modifier = Modifier.height(4.dp))
        Text("🟡 " + localize("Medium hours (UTC)"), color = AppColors.accent, fontSize = 13.sp, fontWeight = FontWeight.W600)
        Text(hoursDescription(hours.filter { it.getLevel() == "medium" }.map { it.hour }), fontSize = 13.sp)
        Spacer(modifier = Modifier.height(4.dp))
        Text("😴 " + localize("Low volume hours (UTC)"), color = AppColors.down, fontSize = 13.sp, fontWeight = FontWeight.W600)
        Text(hoursDescription(hours.filter { it.getLevel() == "low" }.map { it.hour }), fontSize = 13.sp)
        // The weekend line shows only when a ratio is present; toInt truncates, so 72.9 is shown
        // as 72.
        val ratio = cryptoHours.weekendVsWeekday
        if (ratio != null) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(localizeWithValue("Weekends trade about {n}% of a normal weekday's volume — expect slower, thinner markets.", ratio.toInt()), color = AppColors.textD, fontSize = 12.sp)
        }
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = cryptoHours.note, color = AppColors.textD, fontSize = 11.sp)
        // A non-positive updatedAt hides the Updated line.
        if (cryptoHours.updatedAt > 0) {
            Text(localize("Updated") + " " + timeAgo(cryptoHours.updatedAt), color = AppColors.textD, fontSize = 11.sp)
        }
    }
}
