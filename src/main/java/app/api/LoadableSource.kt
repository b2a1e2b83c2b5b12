package app.api

import app.network.Api
import app.network.apiCall
import app.repository.SessionRepository
import com.syririx.scanner.data.model.AnnouncementList
import com.syririx.scanner.data.model.ChatPage
import com.syririx.scanner.data.model.Detail
import com.syririx.scanner.data.model.FundingBoard
import com.syririx.scanner.data.model.GoldReport
import com.syririx.scanner.data.model.InstrumentList
import com.syririx.scanner.data.model.PairReport
import com.syririx.scanner.data.model.ScanResult
import com.syririx.scanner.data.model.Strength
import com.syririx.scanner.data.model.User

/** Server data for the screens and background checks; each call throws [ApiException] on failure. */
class LoadableSource(private val api: Api, private val session: SessionRepository) {
    suspend fun fetchAnnouncements(): AnnouncementList = apiCall { api.announcements() }

    /** A chat room's page after message [after], at most [limit] messages (its trending topics are read). */
    suspend fun fetchChart(room: String, after: Long, limit: Int): ChatPage = apiCall { api.fetchPage(room, after, limit) }

    suspend fun loadGoldReport(): GoldReport = apiCall { api.deepReport("gold") }

    suspend fun loadBtcReport(): GoldReport = apiCall { api.deepReport("btc") }

    /** Currency strength over [window]. */
    suspend fun loadFor(window: String): Strength = apiCall { api.strength(window) }

    /** Funding rates and open interest of the crypto futures. */
    suspend fun load(): FundingBoard = apiCall { api.funding() }

    /** The instruments of a category. */
    suspend fun load(category: String?): InstrumentList = apiCall { api.instruments(category) }

    suspend fun fetchPairReport(symbol: String, tf: String, exchange: String): PairReport =
        apiCall { api.pairReport(symbol, tf, exchange) }

    suspend fun fetchWatchlistScan(market: String, tf: String): ScanResult = apiCall { api.scan(market, tf) }

    suspend fun login(email: String, password: String): User = session.logIn(email, password)

    suspend fun loadProfile(): User = session.refreshUser()

    /** The instrument detail of [symbol] on timeframe [tf]. */
    suspend fun query(symbol: String, tf: String): Detail = apiCall { api.detail(symbol, tf, "") }
}
