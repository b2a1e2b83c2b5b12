package app.scanner.ui

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.background.Localizer
import app.background.StringFormat
import app.promo.UiComponents
import navigation.Routes

/** The guest card's and stories' buttons: 2 signs up, 5 logs in, 13 opens the Elite paywall, 20 the stories paywall. */
class CardAction(private val navController: NavController, private val code: Int) : () -> Unit {
    override fun invoke() = when (code) {
        2 -> navController.navigate(Routes.SIGN_UP)
        5 -> navController.navigate(Routes.LOGIN)
        13 -> NavigationAction(navController, 13).invoke()
        else -> navController.navigate("paywall?source=" + Uri.encode("stories"))
    }
}

/** The academy's unlock buttons: both open the paywall, tagged by where they sit (19 a lesson, 20 the course outline). */
class LessonAction(private val navController: NavController, private val code: Int) : () -> Unit {
    override fun invoke() = navController.navigate("paywall?source=" + Uri.encode(if (code == 19) "lesson" else "course"))
}

/** A shortcut tile's tap: opens [route]. */
class RouteAction(private val route: String, private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigate(route)
}

/** Localized text read with the hand-driven composer. */
object LocalizedText {
    fun get(text: String, composer: P.q_2): String = Localizer.localize(text, composer)
}

/** The shortcut tile's outline: a gap of [gap] dp under the icon, then the label localized. */
object ComposeOutlines {
    fun spacedText(modifier: Modifier, gap: Int, composer: P.q_2, text: String, textComposer: P.q_2): String =
        StringFormat.localizeAfterSpacer(modifier, gap, composer, text, textComposer)
}

/** The tile row's composed modifier: the row takes the full width, so its weighted tiles share it. */
class TileRowLayout(private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = (modifier as Modifier).fillMaxWidth()
}

/** The section title above the chat tiles ([kind] 0, the only one). */
@Composable
private fun HomeSectionTitle(kind: Int) {
    Text(Localizer.localize("💬 Community"), fontSize = 17.sp, fontWeight = FontWeight.Bold)
}

/** The home tiles' slots: titles and tile bodies (ComposableBodies's bodies), the guest card's text-button label. */
object UiContentLambda {
    fun SectionTitle(kind: Int, composer: P.q_2) = composer.compose { HomeSectionTitle(kind) }

    val featureTileStart: Any = ComposableBodies(4)
    val featureTileEnd: Any = ComposableBodies(5)
    val toolTileStart: Any = ComposableBodies(6)
    val toolTileEnd: Any = ComposableBodies(7)
    val wideTileFirst: Any = ComposableBodies(8)
    val wideTileSecond: Any = ComposableBodies(9)
    val wideTileThird: Any = ComposableBodies(10)
    val outlinedCardContent: Any = ComposableBodies(14)
    val guestButtonLabel: @Composable RowScope.() -> Unit = { Text(Localizer.localize("I already have an account · Log in")) }
}

/** The what-you-get list of Best Trades ([kind] 0) with the hand-driven composer. */
object ScannerScreens {
    fun renderSection(kind: Int, composer: P.q_2) = composer.compose { WhatYouGetSection() }

    /** The activity feed's row, in compiled form. */
    fun ActivityEventRow(event: com.syririx.scanner.data.model.ActivityEvent, composer: androidx.compose.runtime.Composer, changed: Int) =
        compose(composer) { app.scanner.ui.ActivityEventRow(event) }
}

/** A titled top section: the section's info title drawn over [modifier] (the Best Trades list's head, [kind] 6). */
fun UiComponents.renderTopSection(kind: Int, changed: Int, composer: P.q_2, modifier: Modifier) =
    composer.compose { Text(Localizer.localize("Ranked every 10 minutes · scanner-confirmed"), modifier.padding(vertical = 4.dp), fontSize = 12.sp) }
