package app.api

import app.network.Api
import app.network.apiCall
import app.repository.SessionRepository
import app.scanner.ui.ScannerPair
import com.syririx.scanner.data.model.AnnouncementList
import com.syririx.scanner.data.model.CoinsSummary
import com.syririx.scanner.data.model.CryptoHours
import com.syririx.scanner.data.model.Detail
import com.syririx.scanner.data.model.ChatPage
import com.syririx.scanner.data.model.ExchangeList
import com.syririx.scanner.data.model.FundingBoard
import com.syririx.scanner.data.model.GoldReport
import com.syririx.scanner.data.model.InstrumentList
import com.syririx.scanner.data.model.PairReport
import com.syririx.scanner.data.model.ScanResult
import com.syririx.scanner.data.model.Strength
import com.syririx.scanner.data.model.User
import com.google.gson.JsonObject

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

    /** Crypto volume and price range by hour of the day (UTC). */
    suspend fun loadCryptoHours(): CryptoHours = apiCall { api.cryptoHours() }

    /** The recommended exchanges and brokers. */
    suspend fun loadExchanges(): ExchangeList = apiCall { api.exchanges() }

    suspend fun fetchPairReport(symbol: String, tf: String, exchange: String): PairReport =
        apiCall { api.pairReport(symbol, tf, exchange) }

    suspend fun fetchWatchlistScan(market: String, tf: String): ScanResult = apiCall { api.scan(market, tf) }

    suspend fun login(email: String, password: String): User = session.logIn(email, password)

    suspend fun loadProfile(): User = session.refreshUser()

    /** [amount] (raw text) of currency [from] in currency [to] at the world rates; null when a rate or the amount is missing. */
    suspend fun convert(from: String, to: String, amount: String): Double? {
        val rates = apiCall { api.worldRates() }.rates
        val value = amount.toDoubleOrNull() ?: return null
        val fromRate = rates[from] ?: return null
        val toRate = rates[to] ?: return null
        return value / fromRate * toRate
    }

    /** The signed-in account (the server knows it by the bearer token). */
    suspend fun fetchAccount(email: String): User = apiCall { api.account().user }

    /** The analysis of [symbol] on timeframe [interval]. */
    suspend fun query(symbol: String, interval: String): Detail = apiCall { api.detail(symbol, symbol, interval) }

    /** The candles of [symbol] over [range] (rows of time, open, high, low, close, volume). */
    suspend fun queryChart(market: String, symbol: String, range: String): List<List<Double>> =
        apiCall { api.detail(symbol, symbol, range) }.candles

    /** The detail page of [symbol] ([label] as shown) for [section]. */
    suspend fun fetchPage(symbol: String, label: String, section: String): Detail = apiCall { api.detail(symbol, label, section) }

    /** The coins summary, cached for a minute under "coins" (spins, redeems and gifts drop it). */
    suspend fun fetchSummary(): CoinsSummary = session.load("coins", 60_000L, false) { api.coinsSummary() }

    /** The coins summary fetched anew. */
    suspend fun reloadSummary(): CoinsSummary = session.load("coins", 60_000L, true) { api.coinsSummary() }

    /** The stored item under [key]. */
    suspend fun fetchValue(key: String): JsonObject = apiCall { api.fetchByKey(key) }

    /** The signed-in user fetched anew. */
    suspend fun reload(): User = session.refreshUser()

    /**
     * The scanner's opening list: the 1h scan of forex when it was the last market used, else of crypto.
     * A failed scan gives an empty list and the error's message.
     */
    suspend fun fetchMainData(): Pair<List<ScannerPair>, String?> {
        val market = if (session.lastMarket == "forex") "forex" else "crypto"
        return try {
            apiCall { api.scan(market, "1h") }.items to null
        } catch (e: ApiException) {
            emptyList<ScannerPair>() to e.message
        }
    }
}
