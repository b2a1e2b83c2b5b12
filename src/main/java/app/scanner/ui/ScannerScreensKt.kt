package app.scanner.ui

import P.q_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.alert.AlertContext
import com.syririx.scanner.data.model.ChartSpec
import com.syririx.scanner.data.model.ScanItem

/**
 * The composables and content slots that the hand-driven files reach as `ScannerScreensKt.x` (ScannerScreens.kt's own
 * JVM class is ScannerScreensFile, so that this name is free for them). Each area adds the members its files call.
 */
object ScannerScreensKt {
    /** The holding form's field labels and buttons (AlertTypeEffect cases 2 and 3, as [HoldingForm] has them). */
    @JvmField
    val symbolFieldLabel: @Composable () -> Unit = { Text("Coin (e.g. BTC)") }

    @JvmField
    val amountFieldLabel: @Composable () -> Unit = { Text("Quantity") }

    @JvmField
    val priceFieldLabel: @Composable () -> Unit = { Text("Average buy price") }

    @JvmField
    val saveButtonContent: @Composable RowScope.() -> Unit = { Text("Save") }

    @JvmField
    val deleteButtonContent: @Composable RowScope.() -> Unit = { Text("Delete") }

    /** The pair report's share button icon (DetailSectionEffect case 3). */
    @JvmField
    val reportButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Share, "Share") }

    /** The journal trade's button label (DetailSectionEffect case 9): it closes. */
    @JvmField
    val tradeButtonContent: @Composable RowScope.() -> Unit = { Text("OK") }

    /** `ChartView(spec, caption, composer, changed)`: the lesson chart of [spec] (DetailSectionEffect case 6). */
    @JvmStatic
    fun ChartView(spec: ChartSpec?, caption: String?, composer: Composer, changed: Int) =
        compose(composer) { LessonChart(AlertContext.get(LocalContext.current), spec!!, caption ?: "") }

    /** `scanItemRow(item, onAction, composer, changed)`: the scan row as ScanItemLambda mode 0 calls it. */
    @JvmStatic
    fun scanItemRow(item: ScanItem, onAction: () -> Unit, composer: Composer, changed: Int) =
        compose(composer) { ScanItemCard(item, onAction) }

    /** The create-alert confirm button's label (AlertSheetLambda). */
    @JvmField
    val createAlertButtonLabel: @Composable RowScope.() -> Unit = { Text("Create alert") }

    /** `aiChartAnalyzer(changed, composer)`, as ScreenContentLambda variant 0 calls it. */
    @JvmStatic
    fun aiChartAnalyzer(changed: Int, composer: q_2) = compose(composer.real) { aiChartAnalyzer() }

    /** `pairAnalysis(changed, composer)`, as ScreenContentLambda variant 1 calls it. */
    @JvmStatic
    fun pairAnalysis(changed: Int, composer: q_2) = compose(composer.real) { pairAnalysis() }
}
