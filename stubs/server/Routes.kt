// Part of the local backend stand-in: the route table, one line per path of the app's API (app.network.Api).
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.syririx.scanner.data.model.AlertEvents
import com.syririx.scanner.data.model.AlertResponse
import com.syririx.scanner.data.model.ChatPostResponse
import com.syririx.scanner.data.model.DeviceResponse
import com.syririx.scanner.data.model.ExchangeUid
import com.syririx.scanner.data.model.PaymentList
import com.syririx.scanner.data.model.UserResponse

class Routes(private val store: Store) {
    private val feeds = Feeds(store)
    private val ai = AiStandIn(store)
    private val library = Library(store)
    private val gson = Gson()

    private fun me(r: Req) = store.account(r.token)
    private fun opt(r: Req) = store.optAccount(r.token)

    val table: List<Route> = listOf(
        // auth and sessions
        Route("POST", "api/auth/login") { store.logIn(it.str("email"), it.str("password")) },
        Route("POST", "api/auth/signup") { r ->
            store.signUp(
                r.str("name"), r.str("email"), r.str("password"), r.opt("country").orEmpty(), r.opt("marketFocus").orEmpty(),
                r.opt("dob").orEmpty(), r.opt("foundVia").orEmpty(), r.opt("exchange").orEmpty(), r.opt("exchangeUid").orEmpty(),
                r.opt("language").orEmpty(), r.opt("refCode").orEmpty(),
            ).let { (s, a) -> store.auth(s, a) }
        },
        Route("POST", "api/auth/register") { r ->
            store.signUp(r.str("name"), r.str("email"), r.str("password"), "", "", "", "", "", "", "", "").let { (s, a) -> store.auth(s, a) }
        },
        Route("POST", "api/auth/reset-password") { store.resetPassword(it.str("email"), it.str("dob"), it.str("newPassword")) },
        Route("POST", "api/auth/refresh-token") { r ->
            val a = me(r)
            val s = store.session(r.token)!!
            s.token = java.util.UUID.randomUUID().toString()
            store.auth(s, a)
        },
        Route("POST", "api/auth/refresh-session") { me(it); null },
        Route("POST", "api/auth/logout") { r -> me(r); store.sessions.remove(store.session(r.token)); null },
        Route("GET", "api/sessions") { r ->
            val a = me(r)
            store.sessions.filter { it.userId == a.id }.map { mapOf("id" to it.id, "createdAt" to it.createdAt, "current" to (it.token == r.token)) }
        },
        Route("DELETE", "api/sessions/{id}") { r ->
            val a = me(r)
            if (!store.sessions.removeIf { it.userId == a.id && it.id == r.str("id") }) fail(404, "not_found", "No such session.")
            null
        },
        // user
        Route("GET", "api/me") { UserResponse(store.userOf(me(it))) },
        Route("PUT", "api/me") { r ->
            val ex = (r.json as? JsonObject)?.get("exchanges")?.takeIf { it.isJsonArray }?.asJsonArray?.map { gson.fromJson(it, ExchangeUid::class.java) }
            UserResponse(store.updateProfile(me(r), r.params, ex))
        },
        Route("POST", "api/me/password") { store.changePassword(me(it), it.str("currentPassword"), it.str("newPassword")); null },
        Route("POST", "api/me/delete") { store.deleteAccount(me(it), it.str("password")); null },
        Route("POST", "api/me/screenshots") { r ->
            me(r)
            store.market.find(r.str("symbol"))
            store.screenshots[store.nextId()] = r.files.values.firstOrNull() ?: fail(400, "image", "Attach the screenshot.")
            null
        },
        Route("POST", "api/devices") { r ->
            me(r).devices[r.str("fcmToken")] = r.opt("appVersion").orEmpty()
            DeviceResponse(store.config().features.push)
        },
        // config and status
        Route("GET", "api/config") { store.config() },
        Route("GET", "api/status") { mapOf("ok" to true, "time" to store.clock()) },
        Route("GET", "api/updates") { r ->
            val since = r.long("since", 0)
            mapOf("since" to since, "announcements" to feeds.announcements().items.count { it.createdAt > since })
        },
        Route("GET", "api/items") { r -> JsonObject().apply { addProperty("key", r.opt("key").orEmpty()) } },
        Route("POST", "api/submit") { me(it); null },
        // scanner and market data
        Route("GET", "api/scan") { feeds.scan(opt(it), it.opt("market").orEmpty(), it.opt("tf") ?: "1h") },
        Route("GET", "api/scan/watchlist") { feeds.scanWatchlist(opt(it), it.multi("symbols"), it.opt("tf") ?: "1h") },
        Route("GET", "api/instruments") { feeds.instruments(it.opt("category").orEmpty()) },
        Route("GET", "api/pair-report") { feeds.pairReport(me(it), it.str("symbol"), it.opt("tf").orEmpty(), it.opt("exchange").orEmpty()) },
        Route("GET", "api/detail") { r ->
            val tf = listOf(r.opt("section"), r.opt("label"), r.opt("tf")).firstOrNull { t -> t != null && runCatching { Market.tfMs(t) }.isSuccess }
            feeds.detail(opt(r), r.str("symbol"), tf ?: "1h")
        },
        Route("GET", "api/deep/{asset}") { feeds.deepReport(opt(it), it.str("asset")) },
        Route("GET", "api/strength") { feeds.strength(it.opt("window").orEmpty()) },
        Route("GET", "api/rates/world") { feeds.rates() },
        Route("GET", "api/overview") { feeds.overview(opt(it)) },
        Route("GET", "api/brief") { feeds.brief() },
        // the exchange's public ticker, which the offline card reads when this server is unreachable
        Route("GET", "api/v3/ticker/24hr") { feeds.tickers(it.opt("symbols")) },
        Route("GET", "api/crypto-hours") { feeds.cryptoHours() },
        Route("GET", "api/funding") { feeds.funding() },
        Route("GET", "api/exchanges") { feeds.exchanges() },
        // AI stand-in
        Route("POST", "api/ai/chart") { r -> ai.chart(me(r), r.files["image"], r.opt("symbol").orEmpty()) },
        Route("GET", "api/ai/quota") { store.quota(opt(it)) },
        Route("POST", "api/ai/reward") { store.reward(me(it), it.str("kind")) },
        Route("POST", "api/ai/journal") { r -> me(r); ai.journal(r.json as? JsonObject) },
        Route("GET", "api/calendar/{id}/explain") { ai.explainEvent(it.str("id")) },
        // academy and stories
        Route("GET", "api/course") { library.outline(opt(it)) },
        Route("GET", "api/course/lessons/{id}") { library.lesson(opt(it), it.str("id")) },
        Route("GET", "api/stories") { library.stories(opt(it)) },
        Route("GET", "api/stories/{id}") { library.story(opt(it), it.str("id")) },
        // alerts
        Route("GET", "api/alerts") { store.alertsPage(me(it)) },
        Route("POST", "api/alerts") { r ->
            AlertResponse(store.createAlert(me(r), r.str("symbol"), r.str("type"), r.opt("timeframe").orEmpty(), r.dbl("threshold")))
        },
        Route("PUT", "api/alerts/{id}/enabled") { AlertResponse(store.setAlertEnabled(me(it), it.str("id"), it.bool("enabled") ?: true)) },
        Route("DELETE", "api/alerts/{id}") { r -> me(r).let { store.alertsOf(it).removeAt(store.findAlert(it, r.str("id"))) }; null },
        Route("POST", "api/alerts/refresh") { store.evaluateAlerts(me(it)); null },
        Route("GET", "api/alerts/events") { r ->
            val a = me(r)
            store.evaluateAlerts(a)
            AlertEvents(store.eventsOf(a, r.long("since", 0)).reversed())
        },
        // activity and best trades
        Route("GET", "api/activity") { feeds.activity(opt(it), it.opt("filter").orEmpty()) },
        Route("GET", "api/best") { feeds.best(opt(it), it.opt("tf").orEmpty(), it.opt("category").orEmpty()) },
        // calendar, news, announcements
        Route("GET", "api/calendar") { feeds.calendar(opt(it), it.opt("range").orEmpty()) },
        Route("GET", "api/news") { feeds.news(it.opt("market").orEmpty(), it.opt("time").orEmpty()) },
        Route("GET", "api/news/alerts") { feeds.newsAlerts(it.long("since", 0)) },
        Route("GET", "api/announcements") { feeds.announcements() },
        // chat
        Route("GET", "api/chat/{room}") { r ->
            store.chatPage(opt(r), r.str("room"), r.long("after", 0), r.long("before", 0), r.int("limit", 50))
        },
        Route("POST", "api/chat/{room}") { r -> ChatPostResponse(store.postChat(opt(r), r.str("room"), r.str("text")), store.chatMe(opt(r))) },
        Route("POST", "api/chat/messages/{id}/report") { store.report(me(it), it.long("id", 0)); null },
        Route("POST", "api/chat/users/{id}/block") { store.block(me(it), it.long("id", 0), it.bool("blocked") ?: true); null },
        Route("POST", "api/chat/users/{id}/mute") { store.mute(me(it), it.long("id", 0), it.int("hours", 24)); null },
        Route("PUT", "api/chat/{room}/notifications") { r ->
            val a = me(r)
            if (r.bool("enabled") != false) a.notifyRooms += r.str("room") else a.notifyRooms -= r.str("room")
            a.notifyRooms.sorted()
        },
        // watchlist
        Route("GET", "api/watchlist") { me(it).watchlist },
        Route("POST", "api/watchlist") { store.addToWatchlist(me(it), it.str("symbol")) },
        Route("DELETE", "api/watchlist/{symbol}") { r ->
            me(r).watchlist.apply { removeAll { it.substringAfter('|') == r.str("symbol").substringAfter('|') } }
        },
        // coins, rewards and spin
        Route("GET", "api/coins") { store.coins(me(it)) },
        Route("POST", "api/spin/token") { store.spinToken(me(it)) },
        Route("POST", "api/spin") { store.spin(me(it), it.str("token")) },
        // One body field carries either a plan to buy with coins or a code to redeem.
        Route("POST", "api/coins/redeem") { r ->
            val v = r.str("plan")
            if (v == "premium" || v == "elite") store.redeemPlan(me(r), v) else store.redeemCode(me(r), v)
        },
        Route("POST", "api/coins/gift") { store.gift(me(it), it.str("email"), it.int("amount", 0)) },
        Route("POST", "api/promo/events") { store.promoEvent(it.str("id"), it.str("kind")); null },
        // payments
        Route("POST", "api/payments") { r ->
            store.submitPayment(
                me(r), r.str("plan"), r.opt("period").orEmpty(), r.str("method"), r.opt("ref").orEmpty(), r.opt("phone").orEmpty(),
                r.files["screenshot"],
            )
        },
        Route("GET", "api/payments") { r ->
            val a = me(r)
            PaymentList(store.payments.filter { it.first == a.id }.map { it.second }.reversed())
        },
        // admin decisions on coin requests and payments
        Route("POST", "api/admin/redemptions/{id}") { r -> store.decideRedemption(me(r), r.long("id", 0), r.str("decision") == "approve") },
        Route("POST", "api/admin/payments/{id}") { r ->
            store.decidePayment(me(r), r.long("id", 0), r.str("decision") == "approve", r.opt("note").orEmpty())
        },
    )
}
