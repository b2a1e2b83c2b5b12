package widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.scanner.ui.compose
import app.theme.AppColors

/** Score bars, called in compiled form. */
object ScoreWidgets {
    /** A 0–100 [score] as a short bar, with [spacing] dp before it. */
    fun RatingBar(score: Int, spacing: Float, composer: Composer, changed: Int) = compose(composer) {
        LinearProgressIndicator(
            progress = { score.coerceIn(0, 100) / 100f },
            modifier = Modifier.padding(start = spacing.dp).width(60.dp),
            color = if (score >= 50) AppColors.Positive else AppColors.Negative,
        )
    }
}
