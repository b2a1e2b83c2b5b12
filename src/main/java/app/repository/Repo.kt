/*
 * Caches API results both in memory and as JSON files in cacheDir, and keeps the stored session in
 * step with the server. load serves a memory entry that is young enough, otherwise calls the
 * server through apiCall and writes the result to both stores; peek reads either store without any
 * age check. Calls that change server state (coins, alerts, payments) run the request first and
 * then drop the matching cache prefix, which is announced on dropped so open screens reload. Each
 * login path ends in applyUserSession, which wipes the cache, stores the session and plan, then
 * starts a background refresh of config and user in scope.
 */
package app.repository

import android.content.Context
import app.ads.AppServices
import app.api.ApiException
import app.data.SyncRepository
import app.data.gson
import app.network.Api
import app.network.apiCall
import com.syririx.scanner.data.model.AlertResponse
import com.syririx.scanner.data.model.AppConfig
import com.syririx.scanner.data.model.GiftResult
import com.syririx.scanner.data.model.OkResponse
import com.syririx.scanner.data.model.PaymentSubmitResponse
import com.syririx.scanner.data.model.PromoEvent
import com.syririx.scanner.data.model.ProfileBody
import com.syririx.scanner.data.model.RedeemResult
import com.syririx.scanner.data.model.SignupBody
import com.syririx.scanner.data.model.SpinResult
import com.syririx.scanner.data.model.User
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.api.SaveLanguageLambda
import com.syririx.scanner.data.model.DeleteBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** Caches API results in memory and on disk and keeps the stored session in step with the server. */
class SessionRepository(
    private val api: Api,
    private val sync: SyncRepository,
    private val cacheDir: File,
    private val scope: CoroutineScope,
    private val toaster: MutableSharedFlow<String>,
) {
    // Cache key -> (time stored in ms, value)
    private val memory = ConcurrentHashMap<String, Pair<Long, Any>>()

    /** The prefixes dropped from the cache, so that a screen showing such an entry loads it again. */
    val dropped = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /**
     * Returns a cached value of any age, checking memory first and then the file named by
     * slug(key). A disk hit is put back in memory stamped with the file's lastModified time, so a
     * later load measures its age from when the file was written. A missing file or a failed parse
     * gives null. The cast is unchecked, so callers must pass the same type the key was stored
     * with.
     */
    fun <T : Any> peek(clazz: Class<T>, key: String): T? {
        memory[key]?.let {
            @Suppress("UNCHECKED_CAST")
            return it.second as T
        }
        val file = File(cacheDir, slug(key))
        if (!file.exists()) return null
        return try {
            val body = file.readText()
            val value: T = gson.fromJson(body, TypeToken.get(clazz))
            memory[key] = Pair(file.lastModified(), value)
            value
        } catch (e: Exception) {
            null
        }
    }

    fun clearCacheByPrefix(prefix: String) {
        // The in-memory entries and their copies in cacheDir both go, so load() can't read them back from disk.
        memory.keys.filter { it.startsWith(prefix) }.forEach { memory.remove(it) }
        // slug appends ".json", which is stripped here so the prefix matches file names. For
        // example, "scan:" becomes "scan_" and matches "scan_BTC.json".
        val stem = slug(prefix).removeSuffix(".json")
        cacheDir.listFiles()?.filter { it.name.startsWith(stem) }?.forEach { it.delete() }
        // tryEmit never suspends. With no collector the emission is lost. Once the 16 buffer slots
        // fill behind a slow collector, it returns false.
        dropped.tryEmit(prefix)
    }

    suspend fun clearCache() {
        // Clears the stored session as well as both caches. revokeSession and deleteAccount rely
        // on this to sign the device out.
        sync.clear()
        memory.clear()
        cacheDir.listFiles()?.forEach { it.delete() }
    }

    // ── auth ──────────────────────────────────────────────────────
    fun syncPendingToken() {
        val token = sync.pendingToken
        // The device token is sent only when one is pending and a session exists. Failures are
        // swallowed, so the registration is fire-and-forget.
        if (token.isBlank() || !sync.isLoggedIn) return
        scope.launch {
            try { apiCall { api.registerDevice(token) } } catch (e: Exception) {}
        }
    }

    suspend fun applyUserSession(token: String, data: User, resetMarketFocus: Boolean) {
        // The cache is wiped before the new session is saved so that entries fetched for a
        // previous user are never shown to this one.
        memory.clear()
        cacheDir.listFiles()?.forEach { it.delete() }
        sync.saveSession(token, data)
        sync.currentPlan = data.plan
        sync.setPlan(data.plan)
        if (resetMarketFocus) {
            val mf = data.marketFocus
            // A blank market focus is stored as "both". signUp passes false, so this runs only for
            // logInAndSync and registerWithEmail.
            sync.setMarketFocus(if (mf.isBlank()) "both" else mf)
        }
        syncPendingToken()
        // Only launches the refresh, so this returns before config and user have loaded.
        refreshAppState()
    }

    suspend fun signIn(email: String, password: String) {
        val res = apiCall { api.signIn(email, password) }
        // Unlike logInAndSync, this saves the session without wiping the cache, setting the plan
        // or refreshing.
        sync.saveSession(res.token, res.user)
    }

    fun refreshAppState() {
        // Nothing is refreshed when there is no session and no user load in progress.
        if (!sync.isLoggedIn && !sync.userLoading.value) return
        // Login state is read once here, so refreshUser runs only if a session existed when this
        // was called.
        val isLoggedIn = sync.isLoggedIn
        scope.launch {
            // Each step is wrapped in runCatching, so a failed config load still lets refreshUser
            // run and no error reaches the caller.
            runCatching { loadConfig(force = false) }
            if (isLoggedIn) runCatching { refreshUser() }
        }
    }

    // ── user ──────────────────────────────────────────────────────
    suspend fun logInAndSync(email: String, password: String): User {
        val res = apiCall { api.logIn(email, password) }
        applyUserSession(res.token, res.user, resetMarketFocus = true)
        return res.user
    }

    suspend fun signUp(body: SignupBody): User {
        val res = apiCall { api.signUp(body) }
        applyUserSession(res.token, res.user, resetMarketFocus = false)
        return res.user
    }

    suspend fun registerWithEmail(name: String, email: String, password: String): User {
        val res = apiCall { api.register(name, email, password) }
        applyUserSession(res.token, res.user, resetMarketFocus = true)
        return res.user
    }

    suspend fun refreshUser(): User {
        val data = apiCall { api.me() }.user
        // A missing stored user counts as "free". For a user without one whose plan is "free", no
        // prefixes are dropped; a change from "free" to "pro" drops all four.
        val oldPlan = sync.user.value?.plan ?: "free"
        sync.saveUser(data)
        // Plan-dependent entries are dropped from the cache when the plan changes. "course" has no
        // colon, so it also matches keys like "courses".
        if (oldPlan != data.plan) { clearCacheByPrefix("scan:"); clearCacheByPrefix("signals:"); clearCacheByPrefix("detail:"); clearCacheByPrefix("course") }
        return data
    }

    suspend fun updateProfile(body: ProfileBody): User {
        val data = apiCall { api.updateProfile(body) }.user
        sync.saveUser(data)
        return data
    }

    suspend fun revokeSession(id: String) {
        apiCall { api.revokeSession(id) }
        clearCache()
    }

    // ── config ────────────────────────────────────────────────────
    fun getConfig(): AppConfig = peek(AppConfig::class.java, "config") ?: AppConfig()

    suspend fun loadConfig(force: Boolean): AppConfig {
        // 30 * 60_000 ms is 1,800,000 ms, or 30 minutes. The ads config is reapplied even when the
        // value comes from the memory cache.
        val cfg = load("config", 30 * 60_000L, force) { api.config() }
        AppServices.setAdsConfig(cfg.ads)
        return cfg
    }

    // ── cache ─────────────────────────────────────────────────────
    suspend fun <T : Any> load(
        cacheKey: String,
        maxAgeMs: Long,
        force: Boolean,
        loader: suspend () -> T,
    ): T {
        // force skips only the memory check. load never reads the disk copy; only peek does.
        if (!force) {
            val cached = memory[cacheKey]
            // The age is counted from the store time. With maxAgeMs of 30 minutes, an entry stored
            // at 10:00 is returned at 10:29, and from 10:30 it is fetched again.
            if (cached != null && System.currentTimeMillis() - cached.first < maxAgeMs) {
                @Suppress("UNCHECKED_CAST")
                return cached.second as T
            }
        }
        val fresh = try {
            apiCall { loader() }
        } catch (e: ApiException) {
            // A 401 while signed in ends the session and shows a toast, and the exception is still
            // rethrown to the caller.
            if (e.status == 401 && sync.isLoggedIn) {
                sync.clear()
                toaster.tryEmit("Your session expired. Please log in again.")
            }
            throw e
        }
        // Memory is updated before the disk write, so if writing the file throws, the memory copy
        // remains even though load fails.
        memory[cacheKey] = Pair(System.currentTimeMillis(), fresh)
        withContext(Dispatchers.IO) {
            File(cacheDir, slug(cacheKey)).writeText(gson.toJson(fresh))
        }
        return fresh
    }

    // ── coins ─────────────────────────────────────────────────────
    suspend fun spin(turnstile: String): SpinResult {
        val res = apiCall { api.spin(turnstile) }
        // The prefix has no colon, so every key starting with "coins" is dropped.
        clearCacheByPrefix("coins")
        return res
    }

    suspend fun redeemCode(code: String): RedeemResult {
        val res = apiCall { api.redeemCode(code) }
        clearCacheByPrefix("coins")
        return res
    }

    suspend fun sendGift(email: String, coins: Int): GiftResult {
        val res = apiCall { api.sendGift(email, coins) }
        clearCacheByPrefix("coins")
        return res
    }

    // ── alerts ────────────────────────────────────────────────────
    suspend fun createAlert(pair: String, type: String, condition: String, value: String, threshold: Double?): AlertResponse {
        val res = apiCall { api.createAlert(pair, type, condition, value, threshold) }
        // Each alert mutation drops every key starting with "alerts" once the request succeeds. A
        // failed request throws before the cache is touched.
        clearCacheByPrefix("alerts")
        return res
    }

    suspend fun setAlertEnabled(id: String, enabled: Boolean): AlertResponse {
        val res = apiCall { api.setAlertEnabled(id, enabled) }
        clearCacheByPrefix("alerts")
        return res
    }

    suspend fun dismissAlert(id: String): OkResponse {
        val res = apiCall { api.dismissAlert(id) }
        clearCacheByPrefix("alerts")
        return res
    }

    suspend fun refreshAlerts(): OkResponse {
        val res = apiCall { api.refreshAlerts() }
        clearCacheByPrefix("alerts")
        return res
    }

    /** Reports [kind] (a tap) on the sponsored promo [id]. */
    suspend fun reportPromo(id: String, kind: String): OkResponse = apiCall { api.promoEvent(PromoEvent(id, kind)) }

    // ── payments ──────────────────────────────────────────────────
    suspend fun submitPayment(plan: String, method: String, ref: String, phone: String, screenshot: ByteArray): PaymentSubmitResponse {
        val res = apiCall { api.submitPayment(plan, method, ref, phone, screenshot) }
        // The cache is dropped only after the server accepts the submission.
        clearCacheByPrefix("payments")
        return res
    }

    // ── joined from the callers ───────────────────────────────────
    /** Starts the background refresh of config and user (see [refreshAppState]). */
    fun start() = refreshAppState()

    /** The backend API, for the app.api request classes. */
    fun getApiService(): Api = api

    /** The signed-in user as stored. */
    val user: StateFlow<User?> get() = sync.user

    /** The signed-in user's plan ("free" without a user), for the account hub. */
    val subscription: StateFlow<String> = sync.user.map { it?.plan ?: "free" }.stateIn(scope, SharingStarted.Eagerly, "free")

    /** The signed-in user's coin balance, for the account hub. */
    val stats: StateFlow<Int> = sync.user.map { it?.coins ?: 0 }.stateIn(scope, SharingStarted.Eagerly, 0)

    /** Whether a session is stored. */
    val active: StateFlow<Boolean> get() = sync.loggedIn

    fun isLoggedIn(): Boolean = sync.isLoggedIn

    /** The market the scanner was last opened on. */
    val lastMarket: String get() = sync.lastMarket.value

    /** Stores the profile's base symbol on this device. */
    suspend fun setBaseSymbol(symbol: String) = sync.setBaseSymbol(symbol)

    /**
     * Same path as logInAndSync, so the cache is wiped and the market focus reset.
     */
    suspend fun logIn(email: String, password: String): User = logInAndSync(email, password)

    /** [load] under the name the promo loader uses; [block] gets the key. */
    suspend fun loadCached(key: String, maxAgeMs: Long, force: Boolean, block: (String) -> Unit): Any? =
        load(key, maxAgeMs, force) { block(key) }

    suspend fun deleteAccount(password: String) {
        // The account password goes in the request body, and the local session and caches are
        // cleared only if the call succeeds.
        apiCall { api.deleteAccount(DeleteBody(password)) }
        clearCache()
    }

    suspend fun setLanguage(code: String) = sync.save(SaveLanguageLambda(code, null))

    suspend fun reportMessage(id: Long): OkResponse = apiCall { api.reportMessage(id) }

    suspend fun submitScreenshot(symbol: String, tf: String, exchange: String, note: String, jpeg: ByteArray): OkResponse {
        // Each text field is sent as its own text/plain multipart part. The JPEG bytes go in a
        // part named "image" with the file name "screenshot.jpg".
        val text = "text/plain".toMediaType()
        val image = MultipartBody.Part.createFormData("image", "screenshot.jpg", jpeg.toRequestBody("image/jpeg".toMediaType()))
        return apiCall {
            api.submitScreenshot(symbol.toRequestBody(text), tf.toRequestBody(text), exchange.toRequestBody(text), note.toRequestBody(text), image)
        }
    }

    companion object {
        /** File name for a cache key: characters outside [A-Za-z0-9_.-] become '_'. */
        fun slug(key: String): String =
            key.replace(Regex("[^A-Za-z0-9_.-]"), "_") + ".json"
    }
}
