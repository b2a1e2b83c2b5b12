package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.promo.ScreenComposables
import app.scanner.ui.compose
import com.syririx.scanner.data.model.ChartAiResult

/** The AI chart analysis body (trend, bias, confidence, summary …), called in compiled form. */
object AiScreens {
    fun showAiAnalysis(result: ChartAiResult, composer: Composer, changed: Int) {
        ScreenComposables(1, result)(null, composer, changed)
    }
}

/** The onboarding Continue button, called in compiled form. */
object ContinueButtons {
    fun ContinueButton(modifier: Modifier, composer: Composer, changed: Int) = compose(composer) { app.scanner.ui.ContinueButton(modifier) }
}
