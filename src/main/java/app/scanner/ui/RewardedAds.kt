package app.scanner.ui

import ads.AdsManager
import android.content.Context

/** Loads a rewarded ad ahead of time, so one is ready when the user asks for it. */
fun preloadRewardedAd(context: Context) {
    AdsManager.loadRewarded(context)
}
