package app.effects

import androidx.compose.runtime.DisposableEffectResult
import app.tracking.ScreenTracker

/**
 * Ends a screen's record when it leaves: clears [ScreenTracker.currentScreen] unless another screen
 * took it over meanwhile. [kind] is the effect's kind number as the nav host passes it.
 */
class ScreenDisposer(private val kind: Int, private val screen: String) : DisposableEffectResult {
    override fun dispose() {
        if (ScreenTracker.currentScreen == screen) ScreenTracker.currentScreen = ""
    }
}
