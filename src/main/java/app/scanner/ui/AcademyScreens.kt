/*
 * Shows the trading academy: the course outline, a single lesson and a lesson's chart. The outline
 * and the lesson each load through rememberCachedData with a ten-minute lifetime (600000 ms) and
 * draw through UiComponents.renderLoadState. lessonScreen catches a 402 from the server and shows
 * the premium card in place of the usual error. LessonChart fetches its candles on its own through
 * produceState, so a failed chart fetch leaves the lesson text in place.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.alert.AlertContext
import app.api.ApiException
import app.core.LocalNavController
import app.network.apiCall
import app.promo.UiComponents
import app.promo.UiComponents.SectionCard
import app.promo.UiComponents.rememberCachedData
import app.promo.renderMarkdown
import app.theme.AppColors
import com.syririx.scanner.data.model.ChartSpec
import com.syririx.scanner.data.model.CourseOutline
import com.syririx.scanner.data.model.Lesson
import com.syririx.scanner.data.model.LessonRef

/** Opens [lesson]'s page (a locked lesson's page shows the upgrade card). */
fun openLesson(nav: NavController, lesson: LessonRef) = nav.navigate("lesson/" + lesson.id)

/** The academy: the course's modules with their lessons; lessons beyond the free ones are locked without a paid plan. */
@Composable
fun tradingAcademy() {
    val nav = LocalNavController.current
    val container = AlertContext.get(LocalContext.current)
    // Cached under "course": a plan change drops every "course" entry.
    val state = rememberCachedData("course", CourseOutline::class.java, 600_000L) { apiCall { container.api.course() } }
    Column(Modifier.fillMaxSize()) {
        // The title falls back to fixed text until the outline has loaded, and back pops the
        // stack.
        UiComponents.ScreenHeader(state.data?.title ?: "Trading Academy", { nav.popBackStack() }, null, "course")
        UiComponents.renderLoadState(state) { outline ->
            LazyColumn(contentPadding = PaddingValues(16.dp, 0.dp, 16.dp, 24.dp)) {
                // Each module is rendered by its index, and outline.paid is passed along so every
                // module gets the same flag.
                items(outline.modules.size) { i -> ModuleContentRenderer(outline.modules[i], nav, outline.paid) }
            }
        }
    }
}

/** A lesson: its text and its live chart; a locked lesson shows the upgrade card instead. */
@Composable
fun lessonScreen(id: String) {
    val nav = LocalNavController.current
    val container = AlertContext.get(LocalContext.current)
    // The cache key includes the id, so each lesson is cached on its own; a lesson with id 7 is
    // stored under course_lesson:7.
    val state = rememberCachedData("course_lesson:$id", Lesson::class.java, 600_000L) { apiCall { container.api.lesson(id) } }
    // The error is read once into a local so that the smart cast to ApiException below holds.
    val error = state.error
    Column(Modifier.fillMaxSize()) {
        // Once the lesson has loaded, its module name becomes the subtitle.
        UiComponents.ScreenHeader(state.data?.title ?: "Lesson", { nav.popBackStack() }, state.data?.module)
        // Only a 402 with no data shows the premium card. Any other error, or data already cached,
        // goes through renderLoadState as usual.
        if (state.data == null && error is ApiException && error.status == 402) {
            Column(Modifier.padding(16.dp)) {
                UiComponents.renderTitledCard("🔒 Premium lesson", "Free: the outline and the first lesson. Premium: every lesson.", "course")
            }
        } else {
            UiComponents.renderLoadState(state) { lesson ->
                Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                    renderMarkdown(lesson.body)
                    // The chart section appears only when the lesson names a chart.
                    lesson.chart?.let { LessonChart(container, it, lesson.chartCaption) }
                }
            }
        }
    }
}

/** The lesson's chart: today's candles of [spec], with the indicators its overlays name. */
@Composable
internal fun LessonChart(container: AlertContext, spec: ChartSpec, caption: String) {
    // produceState starts at null and fetches again whenever spec changes. A thrown fetch, or a
    // result that is not a list, becomes null through runCatching.
    @Suppress("UNCHECKED_CAST")
    val candles by produceState<List<List<Double>>?>(null, spec) {
        value = runCatching { fetchChart(container, spec, spec.tf) as List<List<Double>> }.getOrNull()
    }
    // A non-blank caption is used as the title; otherwise it is the symbol and timeframe, such as
    // BTCUSDT · 1h.
    SectionCard(caption.ifBlank { spec.symbol + " · " + spec.tf }) {
        // The delegated value is copied to a local because it cannot be smart-cast.
        val shown = candles
        // Null (not yet loaded, or failed) and an empty list both show the same unavailable text.
        if (shown.isNullOrEmpty()) {
            Text("Chart unavailable", color = AppColors.textSecondary)
        } else {
            CandleChart(shown, spec.overlays)
        }
    }
}
