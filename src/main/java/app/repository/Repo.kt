package app.repository

import android.app.Application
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
import com.syririx.scanner.data.model.ProfileBody
import com.syririx.scanner.data.model.RedeemResult
import com.syririx.scanner.data.model.SignupBody
import com.syririx.scanner.data.model.SpinResult
import com.syririx.scanner.data.model.User
import com.google.android.gms.internal.consent_sdk.B_2
import com.google.android.gms.internal.consent_sdk.G2_2
import com.google.android.gms.internal.consent_sdk.k3
import com.google.android.gms.internal.consent_sdk.l3_2
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/** Caches API results in memory and on disk and keeps the stored session in step with the server. */
class Repo(
    private val api: Api,
    private val sync: SyncRepository,
    private val cacheDir: File,
    private val scope: CoroutineScope,
    private val toaster: MutableSharedFlow<String>,
) {
    // Cache key -> (time stored in ms, value)
    private val memory = ConcurrentHashMap<String, Pair<Long, Any>>()

    /**
     * A memory hit is returned whatever its age; only load() checks maxAgeMs. Any failure to read
     * or parse the disk copy returns null instead of throwing.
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
            // Uses the file's modification time so that load() measures age from when the disk
            // copy was written, not from when it was read back.
            memory[key] = Pair(file.lastModified(), value)
            value
        } catch (e: Exception) {
            null
        }
    }

    fun clearCacheByPrefix(prefix: String) {
        // Only in-memory entries are removed; files in cacheDir are left as they are.
        memory.keys.filter { it.startsWith(prefix) }.forEach { memory.remove(it) }
    }

    suspend fun clearCache() {
        sync.clear()
        memory.clear()
        // listFiles() returns null if the directory is missing; nothing is deleted then.
        cacheDir.listFiles()?.forEach { it.delete() }
    }

    // ── auth ──────────────────────────────────────────────────────
    fun syncPendingToken() {
        val token = sync.pendingToken
        if (token.isBlank() || !sync.isLoggedIn) return
        // Fire-and-forget: registration failures are ignored.
        scope.launch {
            try { apiCall { api.registerDevice(token) } } catch (e: Exception) {}
        }
    }

    suspend fun applyUserSession(token: String, data: User, resetMarketFocus: Boolean) {
        // Caches are wiped before the new session is saved, so results from a previous account are
        // not served to this one.
        memory.clear()
        cacheDir.listFiles()?.forEach { it.delete() }
        sync.saveSession(token, data)
        sync.currentPlan = data.plan
        sync.setPlan(data.plan)
        if (resetMarketFocus) {
            val mf = data.marketFocus
            // A blank market focus falls back to "both".
            sync.setMarketFocus(if (mf.isBlank()) "both" else mf)
        }
        syncPendingToken()
        refreshAppState()
    }

    suspend fun signIn(email: String, password: String) {
        val res = apiCall { api.signIn(email, password) }
        // Unlike applyUserSession, this saves the session without clearing caches or starting a
        // refresh.
        sync.saveSession(res.token, res.user)
    }

    fun refreshAppState() {
        // Runs when logged in or while a user load is in progress. isLoggedIn is read before
        // launching, so the decision to refresh the user reflects the state at call time.
        if (!sync.isLoggedIn && !sync.userLoading.value) return
        val isLoggedIn = sync.isLoggedIn
        scope.launch {
            // Each step is wrapped separately, so a failed config load does not stop the user
            // refresh. Errors from both are dropped.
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
        // With no stored user the old plan counts as "free", so a first refresh for a free user
        // clears nothing.
        val oldPlan = sync.user.value?.plan ?: "free"
        sync.saveUser(data)
        // Plan-dependent entries are dropped from memory when the plan changes. "course" has no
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
        // After a session is revoked, the stored session and all caches are cleared.
        clearCache()
    }

    // ── config ────────────────────────────────────────────────────
    fun getConfig(): AppConfig = peek(AppConfig::class.java, "config") ?: AppConfig()

    suspend fun loadConfig(force: Boolean): AppConfig {
        val cfg = load("config", 30 * 60_000L, force) { api.config() }
        AppServices.setAdBanner(cfg.ads)
        return cfg
    }

    // ── cache ─────────────────────────────────────────────────────
    suspend fun <T : Any> load(
        cacheKey: String,
        maxAgeMs: Long,
        force: Boolean,
        loader: suspend () -> T,
    ): T {
        if (!force) {
            val cached = memory[cacheKey]
            // For config, maxAgeMs is 30 * 60_000 = 1,800,000 ms. An entry stored at t is served
            // until t + 1,799,999 ms and refetched from then on.
            if (cached != null && System.currentTimeMillis() - cached.first < maxAgeMs) {
                @Suppress("UNCHECKED_CAST")
                return cached.second as T
            }
        }
        val fresh = try {
            apiCall { loader() }
        } catch (e: ApiException) {
            // The session is cleared and the toast sent only while logged in. The exception is
            // rethrown either way, so callers still see the 401.
            if (e.status == 401 && sync.isLoggedIn) {
                sync.clear()
                toaster.tryEmit("Your session expired. Please log in again.")
            }
            throw e
        }
        // Memory is updated before the disk write, and the write runs on the IO dispatcher.
        memory[cacheKey] = Pair(System.currentTimeMillis(), fresh)
        withContext(Dispatchers.IO) {
            File(cacheDir, slug(cacheKey)).writeText(gson.toJson(fresh))
        }
        return fresh
    }

    // ── coins ─────────────────────────────────────────────────────
    suspend fun spin(turnstile: String): SpinResult {
        val res = apiCall { api.spin(turnstile) }
        // Dropping the "coins" entries makes the next load refetch the balance.
        clearCacheByPrefix("coins")
        return res
    }

    suspend fun redeemCode(code: String): RedeemResult {
        val res = apiCall { api.redeemCode(code) }
        clearCacheByPrefix("coins")
        return res
    }

    suspend fun sendGift(sender: String, coins: Int): GiftResult {
        val res = apiCall { api.sendGift(sender, coins) }
        clearCacheByPrefix("coins")
        return res
    }

    // ── alerts ────────────────────────────────────────────────────
    suspend fun createAlert(pair: String, type: String, condition: String, value: String, muhuna: Double?): AlertResponse {
        val res = apiCall { api.createAlert(pair, type, condition, value, muhuna) }
        clearCacheByPrefix("alerts")
        return res
    }

    suspend fun markAlertRead(id: String, enabled: Boolean): AlertResponse {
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

    // ── payments ──────────────────────────────────────────────────
    suspend fun submitPayment(plan: String, method: String, ref: String, phone: String, screenshot: ByteArray): PaymentSubmitResponse {
        val res = apiCall { api.submitPayment(plan, method, ref, phone, screenshot) }
        clearCacheByPrefix("payments")
        return res
    }

    companion object {
        /** File name for a cache key: characters outside [A-Za-z0-9_.-] become '_'. */
        fun slug(key: String): String =
            key.replace(Regex("[^A-Za-z0-9_.-]"), "_") + ".json"
    }
}

/** Assembles the consent component; the numbered fields follow the argument order of its constructor. */
class ConsentComponentFactory(
    private val applicationProvider: l3_2,
    private val eagerProvider: l3_2,
    private val secondProvider: l3_2,
    private val thirdProvider: l3_2,
    private val fourthHolder: G2_2,
    private val fifthValue: com.google.android.gms.internal.consent_sdk.p_2,
    private val sixthProvider: l3_2,
) : k3 {
    override fun c(): Any {
        val application = applicationProvider.c() as Application
        // Resolved for its side effects only; the result is not passed on.
        eagerProvider.c()
        val second = secondProvider.c() as com.google.android.gms.internal.consent_sdk.u_2
        val third = thirdProvider.c() as com.google.android.gms.internal.consent_sdk.h_2
        val fourth = fourthHolder.b as com.google.android.gms.internal.consent_sdk.r_2
        val sixth = sixthProvider.c() as B_2
        return com.google.android.gms.internal.consent_sdk.m_2(application, second, third, fourth, fifthValue, sixth)
    }
}

/** Assembles the runtime component; the numbered fields follow the argument order of its constructor. */
class RuntimeComponentFactory(
    private val contextProvider: T4.a_2,
    private val secondProvider: T4.a_2,
    private val thirdProvider: T4.a_2,
    private val fourthProvider: e2.s_2,
    private val executorProvider: T4.a_2,
    private val sixthProvider: T4.a_2,
    private val ninthProvider: T4.a_2,
) : H2.b_2 {
    override fun get(): Any {
        val context = contextProvider.get() as Context
        val second = secondProvider.get() as G2.e
        val third = thirdProvider.get() as M2.d_2
        val fourth = fourthProvider.get() as L2.c_2
        val executor = executorProvider.get() as Executor
        val sixth = sixthProvider.get() as N2.c_2
        // The seventh and eighth arguments are built new on every call instead of coming from a
        // provider.
        val seventh = r3.j_2()
        val eighth = d4.e()
        val ninth = ninthProvider.get() as M2.c_2
        return L2.k_2(context, second, third, fourth, executor, sixth, seventh, eighth, ninth)
    }
}
