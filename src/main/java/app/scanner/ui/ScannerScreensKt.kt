package app.scanner.ui

import P.q_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.syririx.scanner.data.model.ScanItem

/**
 * The composables and content slots that the hand-driven files reach as `ScannerScreensKt.x` (ScannerScreens.kt's own
 * JVM class is ScannerScreensFile, so that this name is free for them). Each area adds the members its files call.
 */
object ScannerScreensKt {
    /** `scanItemRow(item, onAction, composer, changed)`: the scan row as ScanItemLambda mode 0 calls it. */
    @JvmStatic
    fun scanItemRow(item: ScanItem, onAction: () -> Unit, composer: Composer, changed: Int) =
        compose(composer) { ScanItemCard(item, onAction) }

    /** The create-alert confirm button's label (AlertSheetLambda). */
    @JvmField
    val cachedLambda012: @Composable RowScope.() -> Unit = { Text("Create alert") }

    /** `aiChartAnalyzer(changed, composer)`, as ScreenContentLambda variant 0 calls it. */
    @JvmStatic
    fun aiChartAnalyzer(changed: Int, composer: q_2) = compose(composer.real) { aiChartAnalyzer() }

    /** `pairAnalysis(changed, composer)`, as ScreenContentLambda variant 1 calls it. */
    @JvmStatic
    fun pairAnalysis(changed: Int, composer: q_2) = compose(composer.real) { pairAnalysis() }
}
