// Stand-in for the mobile ads SDK, which can't be had here: no ad is shown; a rewarded ad loads at once and, when
// shown, reports the reward and then its dismissal. A test may set failLoading to make loading fail.
package ads

import android.app.Activity
import android.content.Context
import com.syririx.scanner.data.model.AdsConfig
import kotlinx.coroutines.flow.MutableStateFlow

object AdsManager {
    /** A state the code reads through its field `a`. */
    class State(@JvmField val a: MutableStateFlow<Any?>)

    /** The server's ads settings, as last loaded. */
    val config = State(MutableStateFlow(AdsConfig()))

    /** Whether the ads SDK is ready. */
    val sdkState = State(MutableStateFlow(true))

    /** When set, every rewarded ad fails to load. */
    @Volatile
    var failLoading = false

    private var rewardedReady = false

    /** Loads a rewarded ad; true when one is ready. */
    fun loadRewarded(context: Context): Boolean {
        rewardedReady = !failLoading
        return rewardedReady
    }

    /** Shows the loaded rewarded ad (loading one first if none is ready): the reward, then the dismissal; or the failure. */
    fun showRewarded(activity: Activity, onReward: () -> Any?, onFail: () -> Any?, onDismiss: () -> Any?) {
        if (!rewardedReady && !loadRewarded(activity)) {
            onFail()
            return
        }
        rewardedReady = false
        onReward()
        onDismiss()
    }
}
