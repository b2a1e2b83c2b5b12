// Stand-in: navigation-compose's NavHost frame callback (settling a predictive-back transition), under the app name
// the hand-driven code gives it.
package app.transitions

import androidx.compose.animation.core.SeekableTransitionState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Frame callback of the settle animation in [app.chat.ScrollToItemCoroutine]: each frame seeks the
 * transition to the animated fraction, and the last one (fraction 0) snaps it onto [entry].
 */
class InfoBanner(
    val kind: Int,
    val scope: CoroutineScope,
    val state: SeekableTransitionState<NavBackStackEntry>,
    val entry: NavBackStackEntry,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scope.launch {
            if (value > 0f) state.seekTo(value)
            if (value == 0f) state.snapTo(entry)
        }
    }
}
