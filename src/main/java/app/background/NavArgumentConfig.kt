package app.background

import z1.a
import z1.b
import z1.c
import z1.d
import app.effects.ScreenDisposer
import app.tracking.ScreenTracker
import androidx.navigation.NavType
import z1.h_2

class NavArgumentConfig(val value: String, val kind: Int) : (Any?) -> Any? {

    /**
     * Kind 0 fills the fields of h_2.a and returns Unit. Any other kind records value as
     * the current screen and returns a ScreenDisposer.
     */
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val arg = (receiver as h_2).a
                arg.c = NavType.StringType
                arg.d = value
                arg.b = true
                return Unit
            }
            else -> {
                ScreenTracker.currentScreen = value
                return ScreenDisposer(6, value)
            }
        }
    }
}
