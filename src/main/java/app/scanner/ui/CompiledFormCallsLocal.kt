package app.scanner.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import app.core.LocalNavController

/** `insightsScreen(composer, changed)` as the route table calls it. */
fun insightsScreen(composer: Composer, changed: Int) = compose(composer) { insightsScreen() }

/** `editTradeScreen(id, composer, changed)` as the route table calls it. */
fun editTradeScreen(id: String, composer: Composer, changed: Int) = compose(composer) { editTradeScreen(id) }

/** `PortfolioScreen(composer, changed)` as the route table calls it. */
fun PortfolioScreen(composer: Composer, changed: Int) = compose(composer) { PortfolioScreen() }

/** `tradingAcademy(composer, changed)` as the route table calls it. */
fun tradingAcademy(composer: Composer, changed: Int) = compose(composer) { tradingAcademy() }

/** `lessonScreen(id, composer, changed)` as the route table calls it. */
fun lessonScreen(id: String, composer: Composer, changed: Int) = compose(composer) { lessonScreen(id) }

/** `StoriesScreen(composer, changed)` as the route table calls it. */
fun StoriesScreen(composer: Composer, changed: Int) = compose(composer) { StoriesScreen() }

/** `StoryDetailScreen(id, composer, changed)` as the route table calls it. */
fun StoryDetailScreen(id: String, composer: Composer, changed: Int) = compose(composer) { StoryDetailScreen(id) }

/** The journal's sections in compiled form. */
object JournalScreens {
    fun overviewSection(stats: JournalListState, composer: Composer, changed: Int) = compose(composer) { JournalOverview(stats) }

    /** The journal's figures and its trades, newest first, each opening its trade (DetailSectionEffect case 10). */
    fun TradeList(stats: JournalListState?, trades: List<*>?, composer: Composer, changed: Int) = compose(composer) {
        val list = trades.orEmpty().filterNotNull()
        val rows = ItemContentRenderer(list, LocalNavController.current, 1)
        LazyColumn {
            if (stats != null) item { JournalOverview(stats) }
            items(list.size) { i -> with(rows) { invoke(i) } }
        }
    }
}
