// Stand-ins for the mobile ads SDK's internal (obfuscated) names that ActionDispatcher's ad-inspector branch uses; the
// SDK can't be had here, so there is no inspector: the service opens nothing.
package W2

import android.content.Context

/** The SDK's singleton: [h] the lock, [i] the settings service once made, [j] the inspector-closed listener. */
class L0_2 {
    @JvmField val h = Any()
    @JvmField var i: g0_2? = null
    @JvmField var j: Any? = null

    companion object {
        private val instance = L0_2()

        @JvmStatic
        fun c(): L0_2 = instance
    }
}

/** The client factory, [g] its instance. */
class p_2 {
    @JvmField val b: Any? = null

    companion object {
        @JvmField val g = p_2()
    }
}

/** Makes the settings service for an activity. */
class l_2(private val client: Any?, private val context: Context) {
    fun d(context: Context, remote: Boolean): Any = g0_2()
}

/** The settings service; [A0] would open the ad inspector. */
class g0_2 {
    fun A0(request: J0_2) {}
}

/** An ad-inspector request of [kind]. */
class J0_2(@JvmField val kind: Int)
