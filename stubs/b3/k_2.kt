// Stand-in for the mobile ads SDK's (obfuscated) client log; the SDK can't be had here.
package b3

import android.util.Log

object k_2 {
    /** Logs an SDK error. */
    @JvmStatic
    fun c(message: String) {
        Log.e("Ads", message)
    }
}
