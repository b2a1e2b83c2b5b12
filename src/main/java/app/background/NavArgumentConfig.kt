package app.background

import z1.a
import z1.b
import z1.c
import z1.d
import app.effects.ScreenDisposer
import app.tracking.ScreenTracker
import z1.Q_2
import z1.h_2

class NavArgumentConfig(val requestorEmail: String, val kind: Int) : (Any?) -> Any? {

    /**
     * Kind 0 fills the fields of h_2.a and returns Unit. Any other kind records requestorEmail as
     * the current screen and returns a ScreenDisposer.
     */
    override fun invoke(sheet: Any?): Any? {
        when (kind) {
            0 -> {
                val arg = (sheet as h_2).a
                arg.c = Q_2.i
                arg.d = requestorEmail
                arg.b = true
                return Unit
            }
            else -> {
                ScreenTracker.currentScreen = requestorEmail
                return ScreenDisposer(6, requestorEmail)
            }
        }
    }
}
