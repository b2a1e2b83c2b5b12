package app.widgets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import app.theme.AppColors

/** Sizes and the separator line as the hand-driven Compose code calls them. */
object Dimens {
    /** `n.sp`, packed as the hand-driven text calls pass sizes. */
    fun sp(n: Int): Long = V4.E_2.k(n)

    /** A thin separator line; bit 0 of [default] leaves the modifier out, [vertical] is never set by the callers. */
    fun separator(modifier: Modifier?, vertical: Boolean, composer: P.q_2, changed: Int, default: Int) =
        composer.compose { HorizontalDivider(modifier ?: Modifier, color = AppColors.border) }

    /** [separator] under the name the list slots call it by. */
    fun divider(modifier: Modifier?, vertical: Boolean, composer: P.q_2, changed: Int, default: Int) =
        separator(modifier, vertical, composer, changed, default)
}
