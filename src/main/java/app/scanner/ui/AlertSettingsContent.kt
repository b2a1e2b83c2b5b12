/*
 * Builds two screens of content from shared app widgets. AlertSettingsContent shows two
 * notification options as a mutually exclusive pair, with selection driven only by
 * notifyEveryMessage. Tapping either option passes its mode value, the room and modeState to
 * selectNotificationMode. CalendarEventContent shows an event's impact, time, figures and optional
 * scenario moves, then an AI analysis section. That section is driven by the caller-owned
 * analysisLoading and analysisText states, plus isPremium and whether the event has a scenario.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.UiComponents.renderPlanLabel as LabelChip
import app.promo.UiComponents.PrimaryButton
import app.promo.UiComponents.formatUtcDate as formatTime
import app.background.Localizer.localize as localized
import app.theme.AppColors.Accent
import app.theme.AppColors.muted as MutedText
import com.syririx.scanner.data.model.CalendarEvent
import app.scanner.ui.InfoBanner as NotificationOption
import androidx.navigation.NavController

/** Notification options for a chat room: every new message, or none. */
@Composable
fun AlertSettingsContent(
    notifyEveryMessage: Boolean,
    scope: kotlinx.coroutines.CoroutineScope,
    api: app.alert.AlertContext,
    roomId: String,
    context: Context,
    everyMessageValue: String,
    offValue: String,
    modeState: MutableState<*>,
) {
    // The two options are stacked with 8dp gaps, and a small muted note ends the column; that note
    // is plain text and changes no setting.
    Column {
        val everyTitle = "\ud83d\udd14 " + localized("Every new message")
        val everySubtitle = localized(
            "Get a notification when someone posts in this room. Your own and blocked users' messages are skipped."
        )
        // NotificationOption is the imported InfoBanner. Its first argument marks the option
        // selected, so this one is selected exactly when notifyEveryMessage is true. Its click
        // lambda sends everyMessageValue together with true.
        NotificationOption(
            notifyEveryMessage,
            everyTitle,
            everySubtitle,
            { selectNotificationMode(scope, context, everyMessageValue, api, roomId, modeState, true) },
        )
        Spacer(Modifier.height(8.dp))
        val offTitle = "\ud83d\udd15 " + localized("Off \u2014 I'll open the room")
        val offSubtitle = localized(
            "No chat notifications. Messages are waiting for you whenever you open the room."
        )
        // The selected flag is the negation of notifyEveryMessage, so exactly one of the two
        // options ever shows as selected. This lambda sends offValue together with false.
        NotificationOption(
            !notifyEveryMessage,
            offTitle,
            offSubtitle,
            { selectNotificationMode(scope, context, offValue, api, roomId, modeState, false) },
        )
        Spacer(Modifier.height(8.dp))
        Text(
            localized("While the app is closed, Android checks for new messages about every 15 minutes."),
            color = MutedText,
            fontSize = 11.sp,
        )
    }
}

/** Details of an economic calendar event with its scenarios and the AI impact analysis. */
@Composable
fun CalendarEventContent(
    event: CalendarEvent,
    isPremium: Boolean,
    onDismiss: () -> Unit,
    navigator: NavController,
    scope: kotlinx.coroutines.CoroutineScope,
    analysisLoading: MutableState<Boolean>,
    analysisText: MutableState<String?>,
    api: app.alert.AlertContext,
) {
    // The column scrolls vertically, so the scenario rows and the analysis section can grow past
    // the available height.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The impact string gets " impact" appended and is coloured by impactColor; for
            // example, "High" becomes "High impact".
            LabelChip(event.impact + " impact", impactColor(event.impact))
            // event.time is formatted with the given pattern and then suffixed with " UTC".
            LabelChip(formatTime("EEE d MMM, HH:mm", event.time) + " UTC", MutedText)
        }
        Spacer(Modifier.height(10.dp))
        val forecast = event.forecast
        // A blank or whitespace-only forecast shows an em dash. The previous value below uses the
        // inverted test and gives the same fallback.
        val forecastText = if (forecast.isBlank()) "\u2014" else forecast
        val previous = event.previous
        val previousText = if (!previous.isBlank()) previous else "\u2014"
        Text("Forecast: " + forecastText + "   \u00b7   Previous: " + previousText)
        val scenario = event.scenario
        // Without a scenario only the low-impact note appears. With one, each of above, below,
        // hawkish and dovish gets a ScenarioMoves row only when it is non-null.
        if (scenario != null) {
            Spacer(Modifier.height(10.dp))
            Text(scenario.summary, color = MutedText)
            scenario.above?.let { ScenarioMoves("If ABOVE forecast", it) }
            scenario.below?.let { ScenarioMoves("If BELOW forecast", it) }
            scenario.hawkish?.let { ScenarioMoves("Hawkish tone", it) }
            scenario.dovish?.let { ScenarioMoves("Dovish tone", it) }
        } else {
            Spacer(Modifier.height(8.dp))
            Text("Low expected market impact.", color = MutedText)
        }
        Spacer(Modifier.height(12.dp))
        Text("\ud83e\udd16 AI impact analysis", color = Accent, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(6.dp))
        // Branch order matters: existing analysis text is shown even to non-premium users, then
        // non-premium users get the upsell, then events without a scenario get a notice, then a
        // spinner while loading. Only the remaining case shows the button. For example, premium
        // with a scenario, not loading and no text shows the button.
        if (analysisText.value != null) {
            Text(analysisText.value ?: "")
        } else if (!isPremium) {
            Text(
                "Premium members get an AI explanation of how this event can move the currency, gold and Bitcoin.",
                color = MutedText,
                fontSize = 13.sp,
            )
            Spacer(Modifier.height(8.dp))
            // unlockAnalysis receives onDismiss and the NavController.
            PrimaryButton("Unlock AI analysis", { unlockAnalysis(onDismiss, navigator) })
        } else if (event.scenario == null) {
            Text("Not available for low-impact events.", color = MutedText, fontSize = 13.sp)
        } else if (analysisLoading.value) {
            CircularProgressIndicator(color = Accent)
        } else {
            // requestEventAnalysis receives both caller-owned states along with api and the event.
            OutlinedButton(
                onClick = { requestEventAnalysis(scope, analysisLoading, api, event, analysisText) },
            ) {
                Text("Explain with AI")
            }
        }
    }
}
