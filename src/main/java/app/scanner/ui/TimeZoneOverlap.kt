/*
 * Shows a live card that rates each moment of today by which of four cities' business hours
 * overlap, in a time zone the user picks. TimeSlider ticks a clock every second, splits the chosen
 * zone's current day into 96 fifteen-minute instants, and scores each one with overlapCount.
 * overlapCount first asks isWeekendClosed about the New York weekend, then reduces the London and
 * New York states from isOpenAt to a level from 0 to 3. That level indexes levelLabels and
 * levelColors, so both lists must keep four entries in step with overlapCount. HourBars draws the
 * 96 levels as bars, and TimeReadout hosts the slider that scrubs over the same day.
 */
package app.scanner.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.delay
import app.background.Localizer.localize as localized
import app.theme.AppColors as Palette

/**
 * Hours are wall-clock times in each city's own zone, with the open time inclusive and the close
 * time exclusive. Order matters: overlapCount reads London and New York at positions 2 and 3, and
 * TimeSlider indexes overlaps in this same order.
 */
val cities: List<CityHours> = listOf(
    CityHours("Sydney", "🇦🇺", ZoneId.of("Australia/Sydney"),
        LocalTime.of(7, 0), LocalTime.of(16, 0), Color(0xFF7C8CF8)),
    CityHours("Tokyo", "🇯🇵", ZoneId.of("Asia/Tokyo"),
        LocalTime.of(9, 0), LocalTime.of(18, 0), Color(0xFFE879B9)),
    CityHours("London", "🇬🇧", ZoneId.of("Europe/London"),
        LocalTime.of(8, 0), LocalTime.of(17, 0), Color(0xFF5BB4F5)),
    CityHours("New York", "🇺🇸", ZoneId.of("America/New_York"),
        LocalTime.of(8, 0), LocalTime.of(17, 0), Color(0xFF6BD49A))
)

/**
 * Anchors the weekly close in isWeekendClosed, so every city counts as closed from Friday 17:00 to
 * Sunday 17:00 New York time, whatever its own weekday.
 */
val newYorkZone: ZoneId = ZoneId.of("America/New_York")

/**
 * Each key is either a special word handled in TimeSlider or an offset string passed to ZoneId.of,
 * and the second value is the label shown on the button and in the dialog. Fixed offsets do not
 * follow daylight saving, hence the separate winter and summer entries.
 */
val timeZoneOptions = listOf(
    "UTC" to "UTC (GMT +0)",
    "device" to "📱 My phone's time zone",
    "-08:00" to "UTC −8 · Los Angeles (winter)",
    "-07:00" to "UTC −7 · Los Angeles (summer)",
    "-05:00" to "UTC −5 · New York (winter)",
    "-04:00" to "UTC −4 · New York (summer)",
    "-03:00" to "UTC −3 · São Paulo, Buenos Aires",
    "+01:00" to "UTC +1 · London (summer), Lagos, Paris (winter)",
    "+02:00" to "UTC +2 · Cairo, Johannesburg, Berlin (summer)",
    "+03:00" to "UTC +3 · Riyadh, Istanbul, Moscow, Nairobi",
    "+04:00" to "UTC +4 · Dubai",
    "+05:00" to "UTC +5 · Karachi, Tashkent",
    "+05:30" to "UTC +5:30 · India",
    "+06:00" to "UTC +6 · Dhaka",
    "+07:00" to "UTC +7 · Bangkok, Jakarta",
    "+08:00" to "UTC +8 · Singapore, Hong Kong, Beijing",
    "+09:00" to "UTC +9 · Tokyo, Seoul",
    "+10:00" to "UTC +10 · Sydney (winter)",
    "+11:00" to "UTC +11 · Sydney (summer)",
    "+12:00" to "UTC +12 · Auckland"
)

// Colors indexed by the overlap level (0 = closed .. 3 = high)
val levelColors = listOf(Color(0xFF555B66), Palette.low, Palette.medium, Palette.high)

/**
 * Indexed by the same 0–3 level as levelColors.
 */
val levelLabels = listOf("Closed", "Low", "Medium", "High")

@Composable
fun HoursPreview() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        HoursList()
    }
}

@Composable
fun TimeSlider(modifier: Modifier = Modifier) {
    // Holds a key from timeZoneOptions rather than a ZoneId, and is kept across configuration
    // changes.
    val selectedTimeZone = rememberSaveable { mutableStateOf("UTC") }
    val showZonePicker = remember { mutableStateOf(false) }

    // Live clock ticking once a second
    val tickMs = remember { mutableLongStateOf(System.currentTimeMillis()) }

    // Slider position as a fraction of the day (0.0–1.0), null = follow current time
    var manualPos by remember { mutableStateOf<Float?>(null) }

    // Keyed on Unit, so the loop starts once when this enters composition and is cancelled when it
    // leaves. Each write to tickMs triggers recomposition, which recomputes the clock values
    // below.
    LaunchedEffect(Unit) {
        while (true) {
            delay(1000)
            tickMs.longValue = System.currentTimeMillis()
        }
    }

    val tz = selectedTimeZone.value
    // An unknown or malformed key falls back to UTC instead of throwing during composition.
    val resolvedZone = when (tz) {
        "UTC" -> ZoneId.of("UTC")
        "device" -> ZoneId.systemDefault()
        else -> runCatching { ZoneId.of(tz) }.getOrDefault(ZoneId.of("UTC"))
    }
    val zoned = Instant.ofEpochMilli(tickMs.longValue).atZone(resolvedZone)
    // Midnight of today in the chosen zone. It changes only at the next midnight or on a zone
    // change, so the remembered lists below are rebuilt only then.
    val startOfDay = zoned.truncatedTo(ChronoUnit.DAYS)

    // Time slots: every 15 minutes across 24 hours
    val slots = remember(selectedTimeZone.value, startOfDay) {
        (0 until 96).map { startOfDay.plusMinutes(it * 15L).toInstant() }
    }
    // One row per city and one column per slot, so overlaps[i][slot] tells whether cities[i] is
    // open at that quarter hour.
    val overlaps = remember(selectedTimeZone.value, startOfDay) {
        cities.map { city -> slots.map { isOpenAt(city, it) } }
    }
    val hourCounts = remember(selectedTimeZone.value, startOfDay) {
        slots.map { overlapCount(it) }
    }

    // Minutes since midnight over 1440, e.g. 13:30 gives 810 / 1440 = 0.5625. This is the same
    // scale as the slider and the bar positions.
    val nowFrac = (zoned.hour * 60 + zoned.minute) / 1440f
    val currentInstant = zoned.toInstant()
    val currentCount = overlapCount(currentInstant)
    val timeFmt = DateTimeFormatter.ofPattern("HH:mm", Locale.US)

    val tzLabel = timeZoneOptions.firstOrNull { it.first == selectedTimeZone.value }?.second
        ?: selectedTimeZone.value
    // Null means live, so the readout shows the current time and the slider follows nowFrac.
    val scrubFrac = manualPos
    val scrubZoned = if (scrubFrac != null) {
        // Maps the slider fraction back to a time of today. For example, 0.5 gives 720 minutes,
        // which is 12:00, and the clamp keeps 1.0 at 23:59 instead of rolling into tomorrow.
        val mins = (scrubFrac * 1440).toLong().coerceIn(0L, 1439L)
        startOfDay.plusMinutes(mins)
    } else zoned
    val scrubCount = overlapCount(scrubZoned.toInstant())

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = Palette.card),
        border = BorderStroke(1.dp, Palette.border.copy(alpha = 0.6f))
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            TextButton(onClick = { showZonePicker.value = true }) {
                Text(tzLabel)
            }
            // The label follows the scrubbed time and its level, while the detail line always
            // shows the live time and the zone id. Moving the slider sets manualPos, and Now
            // clears it back to live.
            TimeReadout(
                label = "${timeFmt.format(scrubZoned)} · ${levelLabels[scrubCount]}",
                detail = "${timeFmt.format(zoned)} · ${levelLabels[currentCount]} (${resolvedZone.id})",
                detailColor = levelColors[scrubCount],
                fraction = scrubFrac ?: nowFrac,
                isLive = scrubFrac == null,
                onChange = { manualPos = it },
                onNow = { manualPos = null }
            )
            // Picks the quarter-hour column for the scrubbed time, e.g. 12:00 gives 720 / 15 = 48,
            // to look up each city's precomputed open state.
            val slot = ((scrubZoned.hour * 60 + scrubZoned.minute) / 15).coerceIn(0, 95)
            cities.forEachIndexed { index, city ->
                val open = overlaps[index][slot]
                // Shows the scrubbed instant on each city's own clock, highlighted when that city
                // is open in this slot.
                Text(
                    text = "${city.flag} ${city.name} ${timeFmt.format(scrubZoned.withZoneSameInstant(city.zoneId))}",
                    color = if (open) Palette.high else Palette.hint,
                    fontSize = 12.sp
                )
            }
            HourBars(
                hourCounts = ArrayList(hourCounts),
                nowFraction = nowFrac,
                heightDp = 40,
                markSelectedFrac = scrubFrac
            )
        }
    }

    if (showZonePicker.value) {
        AlertDialog(
            onDismissRequest = { showZonePicker.value = false },
            confirmButton = {
                TextButton(onClick = { showZonePicker.value = false }) {
                    Text("Close")
                }
            },
            title = { Text("Time zone") },
            text = {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // Tapping an option stores its key and closes the dialog; the current choice
                    // is shown in bold.
                    timeZoneOptions.forEach { (key, optionLabel) ->
                        Text(
                            text = optionLabel,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    selectedTimeZone.value = key
                                    showZonePicker.value = false
                                }
                                .padding(vertical = 8.dp),
                            fontWeight = if (key == selectedTimeZone.value) FontWeight.Bold else null
                        )
                    }
                }
            }
        )
    }
}

@Composable
fun HourBars(
    hourCounts: ArrayList<Int>,
    nowFraction: Float,
    heightDp: Int,
    markSelectedFrac: Float?
) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(heightDp.dp)
            .clip(RoundedCornerShape(5.dp))
            .background(Palette.panel)
    ) {
        // Gives each of the 96 levels an equal-width column across the whole canvas.
        val barWidth = size.width / hourCounts.size
        hourCounts.forEachIndexed { index, count ->
            val barHeight = size.height * (count + 1) / levelLabels.size
            drawRect(
                color = levelColors[count],
                topLeft = Offset(index * barWidth, size.height - barHeight),
                size = Size(barWidth, barHeight)
            )
        }
        // NOW marker
        val nowX = size.width * nowFraction
        // The white line marks the live time; the second line is drawn only while the user is
        // scrubbing.
        drawLine(Color.White, Offset(nowX, 0f), Offset(nowX, size.height), strokeWidth = 2.dp.toPx())
        if (markSelectedFrac != null) {
            val markX = size.width * markSelectedFrac
            drawLine(Palette.high, Offset(markX, 0f), Offset(markX, size.height), strokeWidth = 2.dp.toPx())
        }
    }
}

@Composable
fun TimeReadout(
    label: String,
    detail: String,
    detailColor: Color,
    fraction: Float,
    isLive: Boolean,
    onChange: (Float) -> Unit,
    onNow: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Palette.panel)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // Readout + NOW beside it
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "⏱", fontSize = 16.sp)
            Spacer(Modifier.width(6.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = label,
                    color = if (isLive) MaterialTheme.colorScheme.onSurface else Palette.medium,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = detail,
                    color = detailColor,
                    fontSize = 12.sp
                )
            }
            if (isLive) {
                Text(
                    text = "● " + localized("Live"),
                    color = Palette.high,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            } else {
                TextButton(onClick = onNow) {
                    Text("Now")
                }
            }
        }

        // Keep the slider left-to-right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The slider's default 0–1 range matches fraction. Forcing left-to-right keeps its
            // positions lined up with the bars, which are always drawn from the left.
            Slider(value = fraction, onValueChange = onChange)
        }

        Text(
            text = localized("Drag the slider or slide your finger across the bars to see any time of the day."),
            color = Palette.hint,
            fontSize = 10.sp
        )
    }
}

/**
 * Returns false during the New York weekend close, on the city's own Saturday or Sunday, and
 * outside [openTime, closeTime). For example, 13:00 UTC on a winter Wednesday is 08:00 in New
 * York, which equals the open time and so counts as open.
 */
fun isOpenAt(city: CityHours, instant: Instant): Boolean {
    if (isWeekendClosed(instant)) return false
    val local = instant.atZone(city.zoneId)
    if (local.dayOfWeek == DayOfWeek.SATURDAY || local.dayOfWeek == DayOfWeek.SUNDAY) return false
    val lt = local.toLocalTime()
    return lt >= city.openTime && lt < city.closeTime
}

fun formatSlot(index: Int): String {
    val minutes = index * 15
    // Turns the index into 15-minute steps shown as HH:mm, e.g. index 5 gives 75 minutes, "01:15".
    // The modulo wraps index 96 to "00:00".
    return String.format(Locale.US, "%02d:%02d", (minutes / 60) % 24, minutes % 60)
}

/**
 * On weekdays only London and New York set the level: 3 when both are open, 2 when one is,
 * otherwise 1. Sydney and Tokyo never change the result. At 13:00 UTC on a winter Wednesday,
 * London at 13:00 and New York at 08:00 are both open, giving 3 (High).
 */
fun overlapCount(instant: Instant): Int {
    if (isWeekendClosed(instant)) return 0
    val open = cities.map { isOpenAt(it, instant) }
    return when {
        open[2] && open[3] -> 3 // London ∩ NY
        open[2] || open[3] -> 2 // London ∪ NY
        else -> 1 // any other weekday time
    }
}

/**
 * Closed from Friday 17:00 up to, but not including, Sunday 17:00 New York time. For example,
 * Sunday 16:59 is closed and Sunday 17:00 is not.
 */
fun isWeekendClosed(instant: Instant): Boolean {
    val ny: ZonedDateTime = instant.atZone(newYorkZone)
    val dayOfWeek = ny.dayOfWeek
    return when (dayOfWeek) {
        DayOfWeek.SATURDAY -> true
        DayOfWeek.FRIDAY -> ny.toLocalTime() >= LocalTime.of(17, 0)
        DayOfWeek.SUNDAY -> ny.toLocalTime() < LocalTime.of(17, 0)
        else -> false
    }
}
