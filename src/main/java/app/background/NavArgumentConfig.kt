package app.background

import app.effects.ScreenDisposer
import app.tracking.ScreenTracker
import androidx.navigation.NavType
import androidx.navigation.NavArgumentBuilder

class NavArgumentConfig(val value: String, val kind: Int) : (Any?) -> Any? {

    /**
     * Kind 0 fills the fields of the builder and returns Unit. Any other kind records value as
     * the current screen and returns a ScreenDisposer.
     */
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val arg = receiver as NavArgumentBuilder
                arg.type = NavType.StringType
                arg.defaultValue = value
                arg.nullable = true
                return Unit
            }
            else -> {
                ScreenTracker.currentScreen = value
                return ScreenDisposer(6, value)
            }
        }
    }
}
