package app.scanner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.UiComponents
import app.background.Localizer
import app.theme.AppColors
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Holds everything one render of the card needs. Times, levels and fractions arrive already
 * computed. Of the three MutableState fields, the card writes showZonePicker when the zone row is
 * tapped and scrubFraction on tap, drag or reset; it only reads zoneModeState. Level values index
 * levelColors and levelLabels, and the legend loop shows 0 through 3 as the range in use.
 */
class MarketHoursCard(
    val selectedTime: ZonedDateTime,
    val timeFormatter: DateTimeFormatter,
    val zoneId: ZoneId,
    val zoneLabel: String,
    val selectedLevel: Int,
    val nowFraction: Float,
    val hourlyLevels: List<Int>,
    val showZonePicker: MutableState<Boolean>,
    val zoneModeState: MutableState<String>,
    val currentLevel: Int,
    val currentTime: ZonedDateTime,
    val scrubFraction: MutableState<Float?>,
    val sessionHours: List<List<Boolean>>
) {

    /**
     * Builds the card top to bottom in one inner Column: the header, the zone selector, the live
     * status, a readout for the selected time, the per-session strips, the volatility strip, the
     * legend, and then text summaries built from hourlyLevels.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "🕒 " + Localizer.localize("Forex Market Hours"),
                    modifier = Modifier.weight(1f),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                UiComponents.renderInfoKey("market_hours", 0L)
            }

            // Time zone selector
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.surface.copy(alpha = 0.14f), RectangleShape)
                    .clickable { showZonePicker.value = true }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = Localizer.localize("Time zone"),
                        color = AppColors.label,
                        fontSize = 11.sp
                    )
                    // In "device" mode the raw zone id is shown, such as "Europe/Paris". Any other
                    // mode shows zoneLabel as it is given.
                    Text(
                        text = if (zoneModeState.value == "device")
                            "📱 ${zoneId.id}"
                        else zoneLabel,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1
                    )
                }
                Text(text = "▾", color = AppColors.surface, fontSize = 18.sp)
            }
            Spacer(modifier = Modifier.height(10.dp))

            // Current time and volatility
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The dot's color comes from levelColors at currentLevel, the same lookup the
                // legend uses, so the dot matches its legend entry.
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(levelColors[currentLevel])
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column(modifier = Modifier.weight(1f)) {
                    // Weekday and month names here follow the device locale, unlike the session
                    // times below, which are always English.
                    val datetime = "${currentTime.format(timeFormatter)} · ${currentTime.format(DateTimeFormatter.ofPattern("EEEE d MMM", java.util.Locale.getDefault()))}"
                    Text(text = datetime, fontWeight = FontWeight.Bold)

                    // A current level of 0 is treated as the weekend closure. The line then shows
                    // the closed message with the Sunday reopening time in place of a volatility
                    // label.
                    val heroical = if (currentLevel == 0) {
                        "\uD83D\uDD12 " + Localizer.localize("Market closed for the weekend") + " · " + Localizer.localize("Opens Sunday 17:00 New York time")
                    } else {
                        Localizer.localize("Volatility now") + ": " + Localizer.localize(levelLabels[currentLevel])
                    }
                    Text(
                        text = heroical,
                        color = if (currentLevel == 0) AppColors.textMuted else levelColors[currentLevel],
                        fontSize = 12.sp
                    )
                }
            }
            // The readout label below keeps only the text before " ·" in zoneLabel.
            // substringBefore returns the whole string when the marker is absent, so "UTC ·
            // London" becomes "UTC" while "UTC" stays unchanged.
            Spacer(modifier = Modifier.height(10.dp))

            // Readout for the selected (or current) time
            val selectedLabel = selectedTime.format(timeFormatter) + " " +
                if (zoneModeState.value == "device") zoneId.id else zoneLabel.substringBefore(" ·")
            val selectedStatus = if (selectedLevel == 0) {
                "\uD83D\uDD12 " + Localizer.localize("Closed")
            } else {
                Localizer.localize("Volatility") + ": " + Localizer.localize(levelLabels[selectedLevel])
            }
            // A null scrubFraction means no time has been picked, so the readout gets nowFraction
            // and true for its live flag. The first lambda stores a picked fraction, and the
            // second clears it back to null, which returns the card to the current time.
            TimeReadout(
                selectedLabel,
                selectedStatus,
                levelColors[selectedLevel],
                scrubFraction.value ?: nowFraction,
                scrubFraction.value == null,
                { scrubFraction.value = it },
                { scrubFraction.value = null }
            )
            HourAxisLabels()

            // Session rows and volatility strip; tapping or dragging selects a time of day
            Column(
                modifier = Modifier
                    .pointerInput(Unit) {
                        // Both detectors turn an x position into a fraction of the column width
                        // and clamp it to 0..1. For example, a tap at x = 150 px on a 300 px wide
                        // column gives 0.5, and a drag past either edge pins the value to 0 or 1.
                        // The pointerInput(Unit) key keeps each handler running across
                        // recompositions instead of restarting it.
                        detectTapGestures { offset ->
                            scrubFraction.value = (offset.x / size.width).coerceIn(0f, 1f)
                        }
                    }
                    .pointerInput(Unit) {
                        // The drag amount is ignored and only the pointer's absolute position is
                        // used, so the selection follows the finger rather than accumulating
                        // deltas.
                        detectHorizontalDragGestures { change, _ ->
                            scrubFraction.value = (change.position.x / size.width).coerceIn(0f, 1f)
                        }
                    }
            ) {
                // sessionHours is read with the same index as marketSessions, so it must hold at
                // least one Boolean list per session, in the same order.
                marketSessions.forEachIndexed { index, session ->
                    val open = isSessionOpen(session, selectedTime.toInstant())
                    val time = selectedTime.withZoneSameInstant(session.zone)
                    Column(modifier = Modifier.padding(vertical = 5.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(text = session.flag, fontSize = 16.sp)
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = session.name,
                                modifier = Modifier.weight(1f),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            // Locale.US keeps the short day name in English, for example "Mon
                            // 08:00".
                            Text(
                                text = time.format(DateTimeFormatter.ofPattern("EEE HH:mm", Locale.US)),
                                color = AppColors.textMuted,
                                fontSize = 11.sp
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = if (open) {
                                    Localizer.localize("Open")
                                } else {
                                    Localizer.localize("Closed")
                                },
                                color = if (open) AppColors.positive else AppColors.textMuted,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Spacer(modifier = Modifier.height(3.dp))
                        // Each hour flagged true is painted in the session's color and every other
                        // hour is transparent. Every strip in this column receives nowFraction and
                        // the current scrubFraction, which may be null.
                        HourStrip(
                            sessionHours[index].map { if (it) session.color else Color.Transparent },
                            nowFraction,
                            14,
                            scrubFraction.value
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = Localizer.localize("Volatility"),
                    color = AppColors.textMuted,
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.height(3.dp))
                // Closed hours (level 0) are drawn at 0.35 alpha so they fade behind the open
                // levels, which use 0.85.
                HourStrip(
                    hourlyLevels.map { level ->
                        levelColors[level].copy(alpha = if (level == 0) 0.35f else 0.85f)
                    },
                    nowFraction,
                    18,
                    scrubFraction.value
                )
            }
            Spacer(modifier = Modifier.height(6.dp))

            // Legend, highest level first
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Counting down lists the levels from highest to lowest, so the legend reads
                // levelColors and levelLabels entries 3, 2, 1 and 0 in that order.
                for (level in 3 downTo 0) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            modifier = Modifier
                                .size(9.dp)
                                .clip(CircleShape)
                                .background(levelColors[level])
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = Localizer.localize(levelLabels[level]),
                            color = AppColors.textMuted,
                            fontSize = 11.sp
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(8.dp))

            // Group consecutive hours with the same level into (level, start, end) runs
            val runs = ArrayList<Triple<Int, Int, Int>>()
            // The loop runs up to and including size, so the final run is closed when i reaches
            // the end. Each Triple is (level, start, end), with end exclusive. For [1, 1, 3, 3, 3,
            // 1] this yields (1, 0, 2), (3, 2, 5) and (1, 5, 6). An empty list gives the empty
            // range 1..0, so runs stays empty and nothing is indexed.
            val size = hourlyLevels.size
            var start = 0
            for (i in 1..size) {
                if (i == hourlyLevels.size || hourlyLevels[i] != hourlyLevels[start]) {
                    runs.add(Triple(hourlyLevels[start], start, i))
                    start = i
                }
            }

            Text(
                text = "✅ " + Localizer.localize("Best time to trade"),
                color = AppColors.positive,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Only level 3 runs count as the overlap. Because end is exclusive, a run covering
            // hours 13 through 16 prints as "13:00–17:00".
            val overlapRuns = runs.filter { it.first == 3 }
            // When no level 3 run exists at all, the weekend message is shown instead of times.
            val bestText = if (overlapRuns.isEmpty()) {
                Localizer.localize("No London–New York overlap today (weekend).")
            } else {
                overlapRuns.joinToString("  ·  ") { "%02d:00–%02d:00".format(it.second, it.third) } + "  (London + New York)"
            }
            Text(text = bestText, fontSize = 13.sp)
            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = "😴 " + Localizer.localize("Quiet hours (wider spreads, fake moves)"),
                color = AppColors.warning,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Level 1 runs are ranked by length, longest first, and at most two are kept.
            // sortedWith is stable, so runs of equal length keep their order in the day. For
            // example, runs of 5 h, 2 h and 3 h keep the 5 h and 3 h runs, printed in that order
            // rather than by time of day.
            val quietRuns = runs.filter { it.first == 1 }
                .sortedWith(compareByDescending { it.third - it.second })
                .take(2)
            // With no quiet runs, a dash is shown so the line is not left empty.
            val quietText = if (quietRuns.isEmpty()) {
                "—"
            } else {
                quietRuns.joinToString("  ·  ") { "%02d:00–%02d:00".format(it.second, it.third) }
            }
            Text(text = quietText, fontSize = 13.sp)
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = Localizer.localize("Gold and USD pairs move most in the London–New York overlap; JPY and AUD pairs also move in the Tokyo session."),
                color = AppColors.textMuted,
                fontSize = 11.sp
            )
        }
    }
}
