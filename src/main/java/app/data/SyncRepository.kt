package app.data

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.api.DataStores
import app.api.DataStores.sessionStore
import app.api.SaveExpiryNotifiedLambda
import app.api.SaveExpiryPopupDayLambda
import app.api.SaveLastActivityIdLambda
import app.api.SaveLastAnnouncementIdLambda
import app.api.SaveLastEventIdLambda
import app.api.SaveLastNewsAlertIdLambda
import app.api.SaveLastPlanLambda
import app.api.SaveLongValueLambda
import app.api.SaveMaxTimestampLambda
import app.api.SaveNameAndFlagLambda
import app.api.SavePopupAnnouncementIdLambda
import app.api.SaveStringAndBooleanLambda
import app.api.SaveUpdateNotifyAtLambda
import app.api.SaveUserLambda
import app.api.SaveUserSettingsLambda
import app.api.StoreKeys
import app.api.UserSerializer
import com.syririx.scanner.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Collections
import java.util.WeakHashMap

/**
 * The settings store: the session DataStore ([DataStores.sessionStore]) read into memory, and written
 * through the app.api Save*Lambda edit blocks. Every reader sees a write made here as soon as the
 * write returns; writes made on [store] by others arrive through the store's data flow.
 */
class SyncRepository(private val context: Context, appScope: CoroutineScope) {
    /** The DataStore itself; callers edit it directly. */
    val store: DataStore<Preferences> = context.sessionStore

    private val lock = Mutex()
    private var prefs: Preferences = runBlocking { store.data.first() }

    val user = MutableStateFlow<User?>(null)
    /** Whether a session token is stored. */
    val loggedIn = MutableStateFlow(false)
    val userLoading = MutableStateFlow(false)
    val language = MutableStateFlow("en")
    val market = MutableStateFlow("both")
    val lastMarket: StateFlow<String> get() = market
    val newsAlertsEnabled = MutableStateFlow(true)
    val watchlist = MutableStateFlow<Set<String>>(emptySet())
    val blockedUsers = MutableStateFlow<Set<String>>(emptySet())
    val chatMarkets = MutableStateFlow<Set<String>>(emptySet())
    val alertSources = MutableStateFlow<Set<String>>(emptySet())
    val alertSide = MutableStateFlow("all")
    /** The activity-alert side as Compose state (the same value as [alertSide]). */
    val alertSideState = mutableStateOf("all")

    // In-memory pointers; callers set them before they persist the same value.
    var currentPlan: String = "free"
    var pendingToken: String = ""
    var pendingFlag: Boolean = false
    var lastEventId: Long = 0
    var lastSignalId: Long = 0
    var lastSyncTime: Long = 0
    private var trendingRefreshedAt = 0L

    init {
        publish(prefs)
        currentPlan = prefs[StoreKeys.lastPlanKey] ?: "free"
        pendingToken = prefs[StoreKeys.pushTokenKey] ?: ""
        pendingFlag = prefs[StoreKeys.pushActiveKey] ?: false
        lastEventId = prefs[StoreKeys.lastEventIdKey] ?: 0L
        lastSignalId = prefs[StoreKeys.lastSignalIdKey] ?: 0L
        // Each change of the store is read again under the lock, so an older snapshot never
        // overwrites the one a write here has just shown.
        appScope.launch { store.data.collect { lock.withLock { publish(store.data.first()) } } }
        live.add(this)
    }

    private fun publish(p: Preferences) {
        prefs = p
        user.value = UserSerializer.adapter.deserialize(p[StoreKeys.userJsonKey])
        loggedIn.value = !p[StoreKeys.tokenKey].isNullOrBlank()
        language.value = p[StoreKeys.languageKey] ?: "en"
        market.value = p[StoreKeys.focusKey] ?: "both"
        newsAlertsEnabled.value = p[StoreKeys.newsNotificationsKey] ?: true
        watchlist.value = p[StoreKeys.watchlistKey] ?: emptySet()
        blockedUsers.value = p[StoreKeys.blockedUsersKey] ?: emptySet()
        chatMarkets.value = p[StoreKeys.chatNotifRoomsKey] ?: emptySet()
        alertSources.value = p[StoreKeys.activityAlertKindsKey] ?: DataStores.alertKinds.keys
        alertSide.value = p[StoreKeys.activityAlertSideKey] ?: "all"
        alertSideState.value = alertSide.value
    }

    /** Runs one Save*Lambda on the store and shows its result to the readers at once. */
    @Suppress("UNCHECKED_CAST")
    suspend fun save(block: Function2<*, *, *>) = update(block as suspend (MutablePreferences) -> Unit)

    /**
     * The edit runs on IO: DataStore runs the block in its caller's context, which must not be a screen's main thread. The
     * lock is held on IO too, so that releasing it never waits for the caller's (main) thread.
     */
    private suspend fun update(block: suspend (MutablePreferences) -> Unit) =
        withContext(Dispatchers.IO) { lock.withLock { publish(store.edit(block)) } }

    /** Reads the store again. */
    suspend fun refreshCache() = withContext(Dispatchers.IO) { lock.withLock { publish(store.data.first()) } }

    // ── session ───────────────────────────────────────────────────
    val isLoggedIn: Boolean get() = !prefs[StoreKeys.tokenKey].isNullOrBlank()

    @JvmName("isLoggedInNow")
    fun isLoggedIn(): Boolean = isLoggedIn

    /** Whether the market choice of onboarding was made. */
    val onboarded: Boolean get() = prefs[StoreKeys.onboardedKey] ?: false

    /** The stored bearer token, "" when signed out. */
    val token: String get() = prefs[StoreKeys.tokenKey] ?: ""

    suspend fun saveSession(token: String, user: User) = save(SaveUserSettingsLambda(token, user, null))

    suspend fun saveUser(user: User) = save(SaveUserLambda(user, null))

    /** Drops the signed-in session (token and user). */
    suspend fun clear() = update {
        it.remove(StoreKeys.tokenKey)
        it.remove(StoreKeys.userJsonKey)
    }

    fun currentPlan(): String = prefs[StoreKeys.lastPlanKey] ?: "free"

    suspend fun setPlan(plan: String) = save(SaveLastPlanLambda(plan, null))

    suspend fun setMarketFocus(focus: String) = save(SaveNameAndFlagLambda(focus, null))

    suspend fun setWatchlist(symbols: Set<String>) = update { it[StoreKeys.watchlistKey] = symbols }

    suspend fun blockUser(userId: String) =
        update { it[StoreKeys.blockedUsersKey] = (it[StoreKeys.blockedUsersKey] ?: emptySet()) + userId }

    suspend fun setBaseSymbol(symbol: String) = update { it[StoreKeys.baseSymbolKey] = symbol }

    /** Marks this device as browsing without an account. */
    suspend fun setGuest() = update { it[StoreKeys.guestKey] = true }

    suspend fun setRateState(state: String) = update { it[StoreKeys.rateStateKey] = state }

    /** Keeps the push token and whether the server sends pushes to it. */
    suspend fun saveDevice(token: String, pushEnabled: Boolean) {
        pendingToken = token
        pendingFlag = pushEnabled
        save(SaveStringAndBooleanLambda(token, pushEnabled, null))
    }

    // ── notification pointers ────────────────────────────────────
    val lastAnnouncementId: Long get() = prefs[StoreKeys.lastAnnouncementIdKey] ?: 0L

    fun lastAnnouncementId(): Long = lastAnnouncementId

    suspend fun setLastAnnouncementId(id: Long) = save(SaveLastAnnouncementIdLambda(id, null))

    /** The last announcement the start-up popup showed: its own pointer, as the notification pass moves [lastAnnouncementId]. */
    val popupAnnouncementId: Long get() = prefs[StoreKeys.popupAnnouncementIdKey] ?: 0L

    suspend fun setPopupAnnouncementId(id: Long) = save(SavePopupAnnouncementIdLambda(id, null))

    fun lastNewsId(): Long = prefs[StoreKeys.lastNewsAlertIdKey] ?: 0L

    suspend fun setLastNewsId(id: Long) = save(SaveLastNewsAlertIdLambda(id, null))

    suspend fun setLastAlertId(id: Long) {
        lastEventId = id
        save(SaveLastEventIdLambda(id, null))
    }

    fun lastActivityId(): Long = prefs[StoreKeys.lastActivityIdKey] ?: 0L

    suspend fun setLastActivityId(id: Long) = save(SaveLastActivityIdLambda(id, null))

    fun lastChatId(room: String): Long = prefs[StoreKeys.lastChatIdKey(room)] ?: 0L

    /** Only moves the room's pointer forward. */
    suspend fun setLastChatId(room: String, id: Long) = save(SaveMaxTimestampLambda(id, room, null))

    /** An activity event counts when its kind is in a chosen group and its side matches the chosen side. */
    fun isRelevant(kind: String, side: String): Boolean {
        val kinds = alertSources.value.flatMap { DataStores.alertKinds[it].orEmpty() }
        return kind in kinds && (alertSide.value == "all" || alertSide.value == side)
    }

    // ── nudges ────────────────────────────────────────────────────
    fun isOffline(): Boolean {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        return cm?.activeNetworkInfo?.isConnected != true
    }

    /** The community nudge is due once a day. */
    fun isCommunityNudgeDue(now: Long): Boolean = now - (prefs[StoreKeys.chatInviteAtKey] ?: 0L) >= 86_400_000L

    suspend fun setLastCommunityTime(time: Long) = save(SaveLongValueLambda(time, null))

    fun lastUpdateNudge(): Long = prefs[StoreKeys.updateNotifyAtKey] ?: 0L

    suspend fun setLastUpdateNudge(time: Long) = save(SaveUpdateNotifyAtLambda(time, null))

    /** Whole days left on a paid plan, null when the plan has no end date. */
    fun daysUntilExpiry(user: User): Int? {
        if (user.planExpiresAt <= 0) return null
        return ((user.planExpiresAt - System.currentTimeMillis() + 86_399_999L) / 86_400_000L).toInt()
    }

    /**
     * The key of the expiry reminder due for [user] (3 days and 1 day before the end of a paid
     * plan), or null when none is due or it was shown already.
     */
    fun expiryMessage(user: User): String? {
        val days = daysUntilExpiry(user) ?: return null
        if (!user.isPaid || days !in 0..3) return null
        val key = "${user.planExpiresAt}:${if (days <= 1) 1 else 3}"
        return key.takeIf { it != prefs[StoreKeys.expiryNotifiedKey] }
    }

    suspend fun setExpiryShown(key: String) = save(SaveExpiryNotifiedLambda(key, null))

    /** The day (UTC, yyyy-MM-dd) the daily message was last shown. */
    val lastDate: String get() = prefs[StoreKeys.expiryPopupDayKey] ?: ""

    /** The plan-expiry message for the signed-in user while one is due. */
    fun dailyMessage(): String? {
        val u = user.value ?: return null
        val days = daysUntilExpiry(u) ?: return null
        if (!u.isPaid || days !in 0..3) return null
        return "Your ${u.plan.replaceFirstChar { it.uppercase() }} plan expires in $days days"
    }

    suspend fun markDailyShown(day: String) = save(SaveExpiryPopupDayLambda(day, null))

    /** The chat-room invite is shown at most once a UTC day. */
    fun shouldPromptRoom(now: Long): Boolean =
        prefs[StoreKeys.chatInviteDayKey] != LocalDate.ofEpochDay(now / 86_400_000L).toString()

    suspend fun recordRoomPrompt() {
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        update { it[StoreKeys.chatInviteDayKey] = today }
    }

    /** Trending topics are refreshed at most once an hour. */
    fun shouldRefreshTrending(now: Long): Boolean = now - trendingRefreshedAt >= 3_600_000L

    fun markTrendingRefreshed(now: Long) {
        trendingRefreshedAt = now
    }

    /** The side activity alerts are sent for: "all", "bullish" or "bearish". */
    suspend fun setAlertSide(side: String) = update { it[StoreKeys.activityAlertSideKey] = side }

    /** The activity-alert sources on (keys of [app.api.DataStores.alertKinds]). */
    suspend fun setAlertSources(sources: Set<String>) = update { it[StoreKeys.activityAlertKindsKey] = sources }

    companion object {
        private val live = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<SyncRepository, Boolean>()))

        /** Shows an edit made straight on [store] (not through a repository) to every repository reading it. */
        suspend fun edited(store: DataStore<Preferences>) {
            val readers = synchronized(live) { live.filter { it.store === store } }
            readers.forEach { it.refreshCache() }
        }
    }
}
