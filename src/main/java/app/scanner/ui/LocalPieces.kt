package app.scanner.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalContext
import app.alert.AlertContext
import app.background.Localizer.localize
import app.core.LocalNavController
import app.promo.UiComponents.PrimaryButton
import app.promo.UiComponents.rememberCachedData
import com.syririx.scanner.data.model.CoinsSummary
import app.promo.UiComponents.SectionCard
import app.theme.AppColors
import com.syririx.scanner.data.model.Story

/** A quarter-hour slot index as "HH:mm" ([formatSlot] with the receiver). */
fun Int.formatSlot(): String = formatSlot(this)

/** A hub card's key in a lazy list: its route, which no two cards share. */
val InstrumentUiModel.key: String get() = route

/** The course's icons. */
object CourseIcons {
    /** A locked lesson. */
    fun lock(): ImageVector = LockIcon
}

/** The academy's play icon (the core icon set's play arrow). */
val Icons.Filled.PlayCircle: ImageVector get() = Icons.Filled.PlayArrow

/** Small shared list pieces. */
object ComposableHelpers {
    /** The banner ad's place in a list; the ads stand-in serves no banner, so nothing is drawn. */
    @Composable
    fun ListBanner(modifier: Modifier = Modifier) {
    }
}

/** The story's lesson, in the card below its text. */
@Composable
fun ColumnScope.premiumBanner(story: Story) {
    Text("💡 " + localize("The lesson"), Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp), fontWeight = FontWeight.SemiBold, color = AppColors.Accent)
    Text(story.lesson, Modifier.padding(14.dp), fontSize = 14.sp, lineHeight = 22.sp)
}

/** A signed-out visitor's profile card. */
@Composable
fun DefaultProfileHeader() {
    SectionCard(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(localize("Guest"), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        Text(localize("Not signed in"), color = AppColors.textDim, fontSize = 13.sp)
    }
}

/** The signed-in user's coin balance, with a way to the rewards screen. */
@Composable
fun CoinsSection() {
    val nav = LocalNavController.current
    val container = AlertContext.get(LocalContext.current)
    val summary = rememberCachedData("coins", CoinsSummary::class.java, 20_000L) { container.source.fetchSummary() }.data
    SectionCard(localize("Coins"), Modifier.padding(horizontal = 16.dp)) {
        Text("🪙 " + (summary?.coins?.toString() ?: "—"), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        PrimaryButton("Earn coins", { nav.navigate("rewards") })
    }
}
