package app.alert

import android.content.Context
import app.api.AuthClient
import app.api.LoadableSource
import app.ai.AiService
import app.api.MarketSettings
import app.coins.CoinsRepository
import app.coins.SpinRepository
import app.config.ConfigRepository
import app.data.ScannerRepository
import app.data.SyncRepository
import app.network.Api
import app.network.ApiClient
import app.network.apiCall
import app.repository.SessionRepository
import com.syririx.scanner.data.local.LocalStore
import com.syririx.scanner.data.model.ActivityList
import com.syririx.scanner.data.model.AppConfig
import com.syririx.scanner.data.model.BestList
import com.syririx.scanner.data.model.ChatPage
import com.syririx.scanner.data.model.ChatPost
import com.syririx.scanner.data.model.ChatPostResponse
import com.syririx.scanner.data.model.CalendarList
import com.syririx.scanner.data.model.Detail
import com.syririx.scanner.data.model.ExchangeUid
import com.syririx.scanner.data.model.MessageResponse
import com.syririx.scanner.data.model.NewsList
import com.syririx.scanner.data.model.OkResponse
import com.syririx.scanner.data.model.PasswordBody
import com.syririx.scanner.data.model.ProfileBody
import com.syririx.scanner.data.model.ResetDobBody
import com.syririx.scanner.data.model.SignupBody
import com.syririx.scanner.data.model.User
import com.syririx.scanner.data.model.WorldRates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import events.EventSource
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File
import java.util.Locale

/**
 * The app container: one per process (per Application), made from the application context on
 * first use. It holds the backend API, the settings store, the session repository and the clients
 * and repositories the screens and workers reach through it. Several parts of the app know it under other names
 * (AppContainer, appContainer(ctx), ServiceLocator, appServices …); they all get this object.
 */
class AlertContext private constructor(context: Context) {
    private val appContext: Context = context.applicationContext
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Messages for a toast, e.g. when the session expired. */
    val toaster = MutableSharedFlow<String>(extraBufferCapacity = 8)

    val sync = SyncRepository(appContext, appScope)
    val syncRepository: SyncRepository get() = sync
    val settings: SyncRepository get() = sync
    val prefs: SyncRepository get() = sync

    val api: Api = ApiClient.create({ sync.token })

    val sessionRepository = SessionRepository(api, sync, File(appContext.cacheDir, "api").apply { mkdirs() }, appScope, toaster)
    val session: SessionRepository get() = sessionRepository

    val authClient = AuthClient(sync, sessionRepository)
    val service: AuthClient get() = authClient
    val scope: AuthClient get() = authClient

    val source = LoadableSource(api, sessionRepository)
    val loadable: LoadableSource get() = source
    val loadableSource: LoadableSource get() = source
    val dataSource: LoadableSource get() = source
    val scanSource: LoadableSource get() = source

    val store = LocalStore(appContext)
    val localStore: LocalStore get() = store

    val configRepository = ConfigRepository(sessionRepository)
    val configStore: ConfigRepository get() = configRepository
    val config: ConfigRepository get() = configRepository

    /** The toaster's messages, as the snackbar host collects them. */
    val mutationProvider = EventSource(toaster)

    val sessions: SessionRepository get() = sessionRepository

    /** The AI calls (journal coaching, AI quota). */
    val repository = AiService(api)

    val preferences = MarketSettings(sync)
    /** The rating prompt's state (link opened). */
    val scannerRepository = ScannerRepository(api, sync)
    val coinsRepository = CoinsRepository(api)
    val spinRepository = SpinRepository(api)

    /** The chat rooms. */
    val chatApi = ChatApi()
    val calendarRepository = CalendarRepository()
    val newsRepository = NewsRepository()

    inner class ChatApi {
        /** The room's page after message [afterId] (0 for the latest page). */
        suspend fun loadRoom(room: String, afterId: Long): ChatPage = apiCall { api.chat(room, afterId) }

        suspend fun send(room: String, text: String): ChatPostResponse = apiCall { api.post(room, ChatPost(text)) }
    }

    inner class CalendarRepository {
        suspend fun fetch(range: String): CalendarList = apiCall { api.fetchCalendar(range) }
    }

    inner class NewsRepository {
        suspend fun fetch(market: String, time: String): NewsList = apiCall { api.news(market, time) }
    }

    // ── account ───────────────────────────────────────────────────
    suspend fun fetchConfig(): AppConfig = sessionRepository.loadConfig(force = false)

    suspend fun changePassword(current: String, new: String): OkResponse = apiCall { api.changePassword(PasswordBody(current, new)) }

    suspend fun deleteAccount(password: String) = sessionRepository.deleteAccount(password)

    /** Signs out on the server, then drops the stored session and every cache here. */
    suspend fun logout() {
        runCatching { apiCall { api.logout() } }
        sessionRepository.clearCache()
    }

    suspend fun updateProfile(name: String, phone: String, dob: String, exchanges: List<ExchangeUid>, whaleAlerts: Boolean): User =
        sessionRepository.updateProfile(ProfileBody(name = name, dob = dob, exchanges = exchanges, notifyActivity = whaleAlerts, phone = phone))

    /** Whale and flow alerts of the activity feed on or off for this account. */
    suspend fun setNotifyActivity(context: Context, enabled: Boolean): User =
        sessionRepository.updateProfile(ProfileBody(notifyActivity = enabled))

    /** The market chosen at onboarding ("crypto", "forex" or "both"); it also ends onboarding. */
    suspend fun setMarket(market: String) = sync.setMarketFocus(market)

    suspend fun continueAsGuest() = sync.setGuest()

    /** Sign-in, sign-up and password reset for the onboarding screens; failures come back in the Result. */
    val auth = Auth()

    inner class Auth {
        suspend fun login(email: String, password: String): Result<User> =
            runCatching { sessionRepository.logInAndSync(email, password) }

        suspend fun signUp(
            name: String, email: String, password: String, country: String, dob: String,
            foundVia: String, exchange: String, exchangeUid: String, refCode: String,
        ): Result<User> = runCatching {
            sessionRepository.signUp(
                SignupBody(name, email, password, country, "both", true, dob, foundVia, exchange, exchangeUid, Locale.getDefault().language, refCode)
            )
        }

        suspend fun resetPassword(email: String, dob: String, newPassword: String): Result<MessageResponse> =
            runCatching { apiCall { api.resetPassword(ResetDobBody(email, dob, newPassword)) } }
    }

    // ── market data ───────────────────────────────────────────────
    suspend fun getActivityFeed(filter: String): ActivityList = apiCall { api.activity(filter) }

    suspend fun getBestTrades(tf: String, category: String): BestList = apiCall { api.bestTrades(tf, category) }

    suspend fun fetchDetail(symbol: String, label: String, section: String): Detail = apiCall { api.detail(symbol, label, section) }

    suspend fun fetchWorldRates(): WorldRates = apiCall { api.worldRates() }

    suspend fun coinsSummary() = coinsRepository.summary()

    companion object {
        @Volatile private var instance: AlertContext? = null

        /** The container of this process, made from [context]'s application context on first use. */
        fun get(context: Context): AlertContext {
            val app = context.applicationContext
            return instance?.takeIf { it.appContext === app }
                ?: synchronized(this) { instance?.takeIf { it.appContext === app } ?: AlertContext(app).also { instance = it } }
        }

        fun from(context: Context): AlertContext = get(context)

        /** Makes the container at start-up. */
        fun initialize(context: Context) {
            get(context)
        }

        fun alertContext(context: Context): AlertContext = get(context)

        fun repository(context: Context): AlertContext = get(context)
    }
}
