/*
 * The Home screen gathers four fetched resources and two collected flows from the app's container
 * and derives whether the user pays. It hands all of this to HomeListContent, whose result is
 * applied to the LazyColumn's scope to emit the sections. The operator extension below lets a
 * HomeSectionRenderer be called with just an item scope, supplying the current composer and zero
 * for the changed flags.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.alert.AlertContext
import app.core.LocalNavController
import app.promo.UiComponents
import com.syririx.scanner.data.model.AppConfig
import com.syririx.scanner.data.model.Brief
import com.syririx.scanner.data.model.CalendarList
import com.syririx.scanner.data.model.Overview

/** The Home route ("home"): quotes, offer and promo cards, shortcut tiles, market pulse, top setups, events, heatmap. */
@Composable
fun overviewScreen() {
    val context = LocalContext.current
    val nav = LocalNavController.current
    // remember keeps one container lookup for the life of this composition rather than repeating
    // it on every recomposition.
    val container = remember { AlertContext.get(context) }
    val overview = UiComponents.rememberFetchState("overview", Overview::class.java, 60_000L) { container.api.overview() }
    val brief = UiComponents.rememberFetchState("brief", Brief::class.java, 600_000L) { container.api.brief() }
    val calendar = UiComponents.rememberFetchState("calendar", CalendarList::class.java, 600_000L) { container.api.fetchCalendar(null) }
    val config = UiComponents.rememberFetchState("config", AppConfig::class.java, 1_800_000L) { container.fetchConfig() }
    // Collecting both flows as state makes the screen recompose whenever the signed-in user or the
    // market value changes.
    val user = container.sync.user.collectAsState()
    val market = container.sync.market.collectAsState()
    // A null user or a null plan counts as "free". Any other plan string makes paid true.
    val paid = (user.value?.plan ?: "free") != "free"
    LazyColumn(contentPadding = PaddingValues(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        // HomeListContent returns a function of the list scope, so it is built and then invoked
        // with this inside the LazyColumn's content lambda. The user is passed both as state and
        // as its current name, which is an empty string when the user or the name is null.
        HomeListContent(overview, config, paid, nav, user, user.value?.name.orEmpty(), context, brief, market, calendar)(this)
    }
}

/** The home sections as the home list calls them: inside their item, with the item's scope. */
@Composable
internal operator fun HomeSectionRenderer.invoke(scope: LazyItemScope) = invoke(scope, P.q_2(currentComposer), 0)
