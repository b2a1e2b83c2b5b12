package app.task

import ads.AdsManager
import android.app.Activity

/** Shows a rewarded ad (what `ActionDispatcher.dispatch` does for the spin screen). */
object RewardedAds {
    /** [onReward] then [onDismiss] once the ad was watched; [onFail] when none could be loaded. */
    @JvmStatic
    fun dispatch(activity: Activity, onReward: () -> Any?, onFail: () -> Any?, onDismiss: () -> Any?) =
        AdsManager.showRewarded(activity, onReward, onFail, onDismiss)
}
