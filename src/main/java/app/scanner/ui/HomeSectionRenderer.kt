/*
 * Builds one home-screen list item, picking among three bodies by section and reading state.data
 * cast to the type that body expects. Section 0 shows a card of up to four high-impact calendar
 * events, section 1 shows a heatmap card of up to sixteen entries, and any other value shows
 * either a loading message or a scrolling row of quotes. Each body first checks the changed flags
 * and, when (changed and 0x11) equals 16 and composer.C() is true, calls composer.P() and draws
 * nothing. The onAction controller is handed to every child content.
 */
package app.scanner.ui

import androidx.compose.foundation.lazy.LazyItemScope
import com.syririx.scanner.data.model.CalendarList
import com.syririx.scanner.data.model.Overview
import com.syririx.scanner.data.model.Quote
import app.promo.UiComponents
import app.promo.UiContentLambda
import containers.AppContainer
import app.background.ScreenLambdas
import state.ContentState
import androidx.navigation.NavController
import androidx.compose.foundation.layout.Arrangement

/**
 * Item content for the home screen's calendar, heatmap and market sections, selected by [section].
 */
internal class HomeSectionRenderer(
    private val state: ContentState,
    private val onAction: NavController,
    private val section: Int,
) : (LazyItemScope, P.q_2, Int) -> Unit {
    /**
     * The scope argument is never read; only bits 0x11 of changed affect the skip decision.
     */
    override fun invoke(scope: LazyItemScope, composer: P.q_2, changed: Int) {
        val baseModifier = b0.l_2.a
        when (section) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val now = System.currentTimeMillis()
                    // state.data must be null or a CalendarList, or the cast throws; null yields
                    // no events. Impact must equal "High" exactly, and the time cutoff is one hour
                    // back: at now = 10:00, an event at 9:30 passes but one at 8:59 is dropped.
                    val highImpact = (state.data as CalendarList?)?.events.orEmpty()
                        .filter { it.impact == "High" && it.time > now - 3_600_000L }
                    // Keeps the first four matches in list order; no sorting happens here.
                    val preview = highImpact.take(4)
                    UiComponents.renderCardButton(
                        "📅 High-impact events",
                        androidx.compose.foundation.layout.a_2.m(baseModifier, 16f, 0f, 2),
                        "calendar",
                        X.f_2.b(1699559789, ScreenLambdas(8, onAction), composer),
                        X.f_2.b(-1466316738, SectionListContent(preview, onAction, 1), composer),
                        composer,
                        28086,
                        0,
                    )
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val heatmap = (state.data as Overview?)?.heatmap.orEmpty()
                    val preview = heatmap.take(16)
                    // With an empty heatmap no card is drawn, but a different key is still passed
                    // to V so both paths end at the same q(false).
                    if (preview.isNotEmpty()) {
                        composer.V(1938588433)
                        UiComponents.renderCardButton(
                            "Crypto heatmap · 24h",
                            androidx.compose.foundation.layout.a_2.m(baseModifier, 16f, 0f, 2),
                            "heatmap",
                            null,
                            X.f_2.b(-1504880572, SectionListContent(preview, onAction, 0), composer),
                            composer,
                            25014,
                            8,
                        )
                    } else {
                        composer.V(1915727917)
                    }
                    composer.q(false)
                }
            }
            else -> {
                // data is read before the skip check, and it also decides the loading case below.
                val data = state.data
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val overview = data as Overview?
                    val quotes: List<Quote> = overview?.quotes.orEmpty()
                    // Loading shows only when data is null; a non-null Overview with no quotes
                    // goes to the row branch and renders an empty row.
                    if (quotes.isEmpty() && data == null) {
                        composer.V(1359228297)
                        UiComponents.renderLoadingState("Loading markets…", null, composer, 6, 2)
                        composer.q(false)
                    } else {
                        composer.V(1359332395)
                        val padding = androidx.compose.foundation.layout.a_2.b(16f, 2)
                        val defaultArrangement: Arrangement.Horizontal = v.i_2.a
                        val spacing = v.f_2(10f)
                        // Rebuild the remembered row content only when its inputs change.
                        val inputsChanged = composer.i(quotes) or composer.i(onAction)
                        // The stored content is reused unless quotes or onAction changed or the
                        // read value is P.m_2.a, in which case a new UiContentLambda is built and
                        // stored through f0.
                        var content = composer.L()
                        if (inputsChanged || content === P.m_2.a) {
                            content = UiContentLambda(quotes, 3, onAction)
                            composer.f0(content)
                        }
                        AppContainer.scrollingRow(
                            null,
                            null,
                            padding,
                            spacing,
                            null,
                            null,
                            false,
                            content as Function1<*, *>,
                            composer,
                            24960,
                            235,
                        )
                        composer.q(false)
                    }
                }
            }
        }
    }
}
