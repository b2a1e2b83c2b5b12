package app.scanner.ui

import androidx.compose.runtime.Composer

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
