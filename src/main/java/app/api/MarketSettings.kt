package app.api

import app.data.SyncRepository
import kotlinx.coroutines.flow.StateFlow

/** The market focus and the news-notification switch. */
class MarketSettings(private val sync: SyncRepository) {
    /** "crypto", "forex" or "both". */
    val marketType: StateFlow<String> get() = sync.market

    val newsNotificationsEnabled: StateFlow<Boolean> get() = sync.newsAlertsEnabled

    suspend fun setNewsNotificationsEnabled(enabled: Boolean) = sync.save(SaveBooleanLambda(enabled, null))
}
