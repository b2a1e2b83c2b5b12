// Part of the local backend stand-in: the in-memory store seeded from stubs/server/seed.json, and the rules of
// accounts, sessions, plans, alerts, chat, watchlist, coins and payments.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.syririx.scanner.data.model.AlertEvent
import com.syririx.scanner.data.model.AlertRule
import com.syririx.scanner.data.model.AlertType
import com.syririx.scanner.data.model.AlertsPage
import com.syririx.scanner.data.model.AppConfig
import com.syririx.scanner.data.model.AuthResponse
import com.syririx.scanner.data.model.ChatMe
import com.syririx.scanner.data.model.ChatMessage
import com.syririx.scanner.data.model.ChatPage
import com.syririx.scanner.data.model.CoinRates
import com.syririx.scanner.data.model.CoinReferrals
import com.syririx.scanner.data.model.CoinTx
import com.syririx.scanner.data.model.CoinsSummary
import com.syririx.scanner.data.model.ExchangeUid
import com.syririx.scanner.data.model.GiftResult
import com.syririx.scanner.data.model.MessageResponse
import com.syririx.scanner.data.model.Payment
import com.syririx.scanner.data.model.PaymentSubmitResponse
import com.syririx.scanner.data.model.PendingRedemption
import com.syririx.scanner.data.model.Quota
import com.syririx.scanner.data.model.RedeemResult
import com.syririx.scanner.data.model.SpinInfo
import com.syririx.scanner.data.model.SpinResult
import com.syririx.scanner.data.model.SpinToken
import com.syririx.scanner.data.model.TrendingItem
import com.syririx.scanner.data.model.User
import java.io.File
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.util.UUID
import kotlin.random.Random

/** A stored account: the user as the app sees it, plus what only the server keeps. */
class Account(var user: User, var pass: String, val admin: Boolean, val refCode: String, val referredBy: Long?) {
    val blocked = mutableSetOf<Long>()
    val muted = mutableMapOf<Long, Long>()
    val notifyRooms = mutableSetOf<String>()
    val watchlist = mutableListOf<String>()
    val devices = mutableMapOf<String, String>()
    val history = mutableListOf<CoinTx>()
    val redeemed = mutableSetOf<String>()
    val usage = mutableMapOf<String, Int>()
    val spins = mutableListOf<Long>()
    val spinTokens = mutableMapOf<String, Long>()
    var pending: PendingRedemption? = null
    var lastSeen = 0L
    val id get() = user.id
}

class Session(val id: String, var token: String, val userId: Long, val createdAt: Long)

class Store(seedFile: File, val clock: () -> Long) {
    private val gson = Gson()
    val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val started = clock()
    val market = Market(seed.getAsJsonArray("instruments").map {
        val o = it.asJsonObject
        Inst(o["s"].asString, o["m"].asString, o["d"].asString, o["n"].asString, o["p"].asDouble, o["v"].asDouble,
            o["vol"].asDouble, o["free"]?.asBoolean ?: false)
    }, clock)
    val alertTypes: List<AlertType> = list("alertTypes")
    val rates: CoinRates = gson.fromJson(seed["coinRates"], CoinRates::class.java)
    private val limits: Map<String, Map<String, Int>> = gson.fromJson(seed["limits"], object : TypeToken<Map<String, Map<String, Int>>>() {}.type)
    private val spin = seed.getAsJsonObject("spin")
    private val wheel: List<Int> = spin.getAsJsonArray("wheel").map { it.asInt }

    val accounts = mutableListOf<Account>()
    val sessions = mutableListOf<Session>()
    val alerts = mutableMapOf<Long, MutableList<AlertRule>>()
    val alertEvents = mutableListOf<Pair<Long, AlertEvent>>()
    val messages = mutableListOf<ChatMessage>()
    val deleted = mutableSetOf<Long>()
    private val reports = mutableMapOf<Long, MutableSet<Long>>()
    val payments = mutableListOf<Pair<Long, Payment>>()
    val screenshots = mutableMapOf<Long, ByteArray>()
    private var seq = 0L

    fun nextId() = ++seq

    inline fun <reified T> list(key: String): List<T> =
        seed.getAsJsonArray(key).map { Gson().fromJson(it, T::class.java) }

    init {
        seed.getAsJsonArray("users").forEach {
            val o = it.asJsonObject
            val a = signUp(o["name"].asString, o["email"].asString, o["password"].asString, o["country"].asString, "both",
                o["dob"].asString, "", "", "", "en", "", o["admin"]?.asBoolean ?: false).second
            if (o.has("plan")) a.user = a.user.copy(plan = o["plan"].asString, planExpiresAt = started + 365 * Market.DAY, planSource = "seed")
        }
        seed.getAsJsonArray("chat").forEach {
            val o = it.asJsonObject
            val a = accounts.first { x -> x.user.email == o["user"].asString }
            post(a, o["room"].asString, o["text"].asString, started - o["minutesAgo"].asLong * 60_000)
        }
    }

    fun config(): AppConfig {
        val c = gson.fromJson(seed["config"], AppConfig::class.java)
        val ends = started + seed["offerHours"].asLong * 3_600_000
        return c.copy(offer = c.offer?.let { it.copy(endsAt = ends, active = it.active && clock() < ends) }, promo = c.promo?.copy(endsAt = ends))
    }

    fun day(t: Long = clock()): String = Instant.ofEpochMilli(t).atZone(ZoneOffset.UTC).toLocalDate().toString()

    // ── accounts and sessions ─────────────────────────────────────
    private fun hash(email: String, pass: String): String =
        MessageDigest.getInstance("SHA-256").digest("$email:$pass".toByteArray()).joinToString("") { "%02x".format(it) }

    fun signUp(
        name: String, email: String, password: String, country: String, focus: String, dob: String, foundVia: String,
        exchange: String, exchangeUid: String, language: String, refCode: String, admin: Boolean = false,
    ): Pair<Session, Account> {
        val mail = email.trim().lowercase()
        if (name.isBlank()) fail(400, "name", "Enter your name.")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(mail)) fail(400, "email", "Enter a valid email address.")
        if (password.length < 6) fail(400, "password", "The password needs at least 6 characters.")
        if (accounts.any { it.user.email == mail }) fail(409, "email_taken", "An account with this email already exists.")
        val referrer = accounts.firstOrNull { refCode.isNotBlank() && it.refCode.equals(refCode.trim(), true) }
        val id = nextId()
        val user = User(
            id = id, email = mail, name = name.trim(), country = country, exchange = exchange, exchangeUid = exchangeUid,
            marketFocus = focus.ifBlank { "both" }, createdAt = clock(), dob = dob, foundVia = foundVia, language = language.ifBlank { "en" },
            profileCompleted = name.isNotBlank() && country.isNotBlank() && dob.isNotBlank(),
        )
        val a = Account(user, hash(mail, password), admin, "R" + id.toString().padStart(5, '0'), referrer?.id)
        accounts += a
        addCoins(a, rates.welcome, "welcome", "Welcome bonus")
        if (referrer != null && user.profileCompleted) addCoins(referrer, rates.perReferral, "referral", "Friend joined: ${user.name}")
        return newSession(a) to a
    }

    fun newSession(a: Account): Session =
        Session(UUID.randomUUID().toString(), UUID.randomUUID().toString(), a.id, clock()).also { sessions += it }

    fun auth(s: Session, a: Account) = AuthResponse(s.token, userOf(a))

    fun logIn(email: String, password: String): AuthResponse {
        val mail = email.trim().lowercase()
        val a = accounts.firstOrNull { it.user.email == mail && it.pass == hash(mail, password) }
            ?: fail(401, "invalid_credentials", "Wrong email or password.")
        return auth(newSession(a), a)
    }

    fun session(token: String?): Session? = sessions.firstOrNull { it.token == token }

    /** The caller's account, or 401 when the token is missing or no longer valid. */
    fun account(token: String?): Account {
        val s = session(token) ?: fail(401, "unauthorized", "Please log in.")
        return accounts.first { it.id == s.userId }.also { it.lastSeen = clock() }
    }

    /** The caller's account, or null for a guest; a token sent but no longer valid still answers 401. */
    fun optAccount(token: String?): Account? = token?.let { account(it) }

    /** The user with the plan as it stands now: a plan past its expiry falls back to free. */
    fun userOf(a: Account): User {
        val u = a.user
        if (u.plan != "free" && u.planExpiresAt in 1..clock()) a.user = u.copy(plan = "free", planPeriod = "", planSource = "")
        return a.user
    }

    fun plan(a: Account?) = a?.let { userOf(it).plan } ?: "free"

    fun limit(a: Account?, key: String): Int = limits[plan(a)]?.get(key) ?: limits.getValue("free").getValue(key)

    fun used(a: Account, kind: String) = a.usage["$kind:${day()}"] ?: 0

    fun use(a: Account, kind: String, n: Int = 1) { a.usage["$kind:${day()}"] = used(a, kind) + n }

    fun resetPassword(email: String, dob: String, newPassword: String): MessageResponse {
        val a = accounts.firstOrNull { it.user.email == email.trim().lowercase() && it.user.dob.isNotBlank() && it.user.dob == dob.trim() }
            ?: fail(400, "mismatch", "Email and date of birth don't match.")
        if (newPassword.length < 6) fail(400, "password", "The password needs at least 6 characters.")
        a.pass = hash(a.user.email, newPassword)
        sessions.removeAll { it.userId == a.id }
        return MessageResponse("Password changed. Log in with the new password.", config().contact.telegramAdmin)
    }

    fun changePassword(a: Account, current: String, new: String) {
        if (a.pass != hash(a.user.email, current)) fail(400, "wrong_password", "The current password is wrong.")
        if (new.length < 6) fail(400, "password", "The password needs at least 6 characters.")
        a.pass = hash(a.user.email, new)
    }

    fun deleteAccount(a: Account, password: String) {
        if (a.pass != hash(a.user.email, password)) fail(400, "wrong_password", "The password is wrong.")
        accounts.remove(a)
        sessions.removeAll { it.userId == a.id }
        alerts.remove(a.id)
    }

    fun updateProfile(a: Account, p: Map<String, String>, exchanges: List<ExchangeUid>?): User {
        val u = userOf(a)
        val was = u.profileCompleted
        var n = u.copy(
            name = p["name"]?.trim() ?: u.name, country = p["country"] ?: u.country, exchange = p["exchange"] ?: u.exchange,
            exchangeUid = p["exchangeUid"] ?: u.exchangeUid, marketFocus = p["marketFocus"] ?: u.marketFocus,
            exchanges = exchanges ?: u.exchanges, dob = p["dob"] ?: u.dob, language = p["language"] ?: u.language,
            notifyActivity = p["notifyActivity"]?.toBooleanStrictOrNull() ?: u.notifyActivity,
        )
        if (n.name.isBlank()) fail(400, "name", "Enter your name.")
        n = n.copy(profileCompleted = n.country.isNotBlank() && n.dob.isNotBlank())
        a.user = n
        // A friend counts as a qualified referral once the profile is complete.
        if (!was && n.profileCompleted) accounts.firstOrNull { it.id == a.referredBy }?.let {
            addCoins(it, rates.perReferral, "referral", "Friend joined: ${n.name}")
        }
        return n
    }

    // ── alerts ────────────────────────────────────────────────────
    fun alertsOf(a: Account): MutableList<AlertRule> = alerts.getOrPut(a.id) { mutableListOf() }

    fun createAlert(a: Account, symbol: String, typeId: String, tf: String, threshold: Double?): AlertRule {
        val inst = market.find(symbol)
        val type = alertTypes.firstOrNull { it.id == typeId } ?: fail(400, "type", "Unknown alert type $typeId.")
        val paid = userOf(a).isPaid
        if (type.premium && !paid) fail(402, "premium", "${type.label} alerts are a premium feature.")
        if (type.cryptoOnly && inst.m != "crypto") fail(400, "type", "${type.label} alerts are for crypto only.")
        val list = alertsOf(a)
        val limit = limit(a, "alerts")
        if (list.size >= limit) fail(402, "alert_limit", "Your plan allows $limit alerts. Delete one or upgrade for more.")
        val weekly = limit(a, "alertsWeekly")
        if (weekly > 0 && createdThisWeek(a) >= weekly) fail(402, "alert_limit", "Your plan allows $weekly new alerts a week.")
        val value = threshold ?: type.default
        if (type.threshold && value == null) fail(400, "threshold", "Enter a value for the alert.")
        val frame = if (type.tf) tf.ifBlank { "1h" }.also { Market.tfMs(it) } else ""
        val rule = AlertRule(
            id = "a" + nextId(), market = inst.m, symbol = inst.s, type = type.id, timeframe = frame, threshold = value,
            description = "${inst.d}: ${type.label} ${value?.let { Market.fmt(it) } ?: ""}${if (frame.isEmpty()) "" else " ($frame)"}".trim(),
            emoji = type.emoji, createdAt = clock(),
        )
        list += rule
        use(a, "alert:" + weekOf(clock()))
        return rule
    }

    private fun weekOf(t: Long) =
        Instant.ofEpochMilli(t).atZone(ZoneOffset.UTC).toLocalDate().let { it.minusDays(it.dayOfWeek.value - 1L) }.toString()

    fun createdThisWeek(a: Account) = a.usage.filterKeys { it.startsWith("alert:${weekOf(clock())}:") }.values.sum()

    fun findAlert(a: Account, id: String) = alertsOf(a).indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: fail(404, "not_found", "No such alert.")

    fun setAlertEnabled(a: Account, id: String, enabled: Boolean): AlertRule {
        val list = alertsOf(a)
        val i = findAlert(a, id)
        list[i] = list[i].copy(enabled = enabled)
        return list[i]
    }

    /** Checks every enabled alert against the current data; a met condition fires at most once per interval. */
    fun evaluateAlerts(a: Account) {
        val paid = userOf(a).isPaid
        val interval = config().alertIntervalMinutes * 60_000L
        val list = alertsOf(a)
        for ((i, r) in list.withIndex()) {
            val type = alertTypes.firstOrNull { it.id == r.type } ?: continue
            val paused = type.premium && !paid
            list[i] = r.copy(pausedPremium = paused)
            if (!r.enabled || paused || clock() - r.lastTriggeredAt < interval) continue
            val inst = market.find(r.symbol)
            val t = r.threshold ?: continue
            val (value, met) = when (r.type) {
                "price_above" -> market.price(inst).let { it to (it >= t) }
                "price_below" -> market.price(inst).let { it to (it <= t) }
                "rsi_above" -> market.analysis(inst, r.timeframe, false).rsi.let { it to (it >= t) }
                "rsi_below" -> market.analysis(inst, r.timeframe, false).rsi.let { it to (it <= t) }
                else -> market.analysis(inst, r.timeframe, false).score.toDouble().let { it to (it >= t) }
            }
            if (!met) continue
            val ev = AlertEvent(nextId(), r.id, r.market, r.symbol, "${r.emoji} ${inst.d}: ${type.label} ${Market.fmt(t)}".trim(),
                "Now ${Market.fmt(value)}.", clock())
            alertEvents += a.id to ev
            // A price alert fires once and switches off; the others keep watching.
            list[i] = list[i].copy(lastTriggeredAt = clock(), enabled = !r.type.startsWith("price"))
        }
    }

    fun alertsPage(a: Account): AlertsPage {
        evaluateAlerts(a)
        return AlertsPage(
            alerts = alertsOf(a).toList(), events = eventsOf(a, 0).takeLast(20).reversed(), limit = limit(a, "alerts"),
            plan = plan(a), weeklyLimit = limit(a, "alertsWeekly"), createdThisWeek = createdThisWeek(a),
            intervalMinutes = config().alertIntervalMinutes, types = alertTypes,
        )
    }

    fun eventsOf(a: Account, since: Long) = alertEvents.filter { it.first == a.id && it.second.id > since }.map { it.second }

    // ── chat ──────────────────────────────────────────────────────
    private fun room(id: String) = config().rooms.firstOrNull { it.id == id } ?: fail(404, "not_found", "No such room.")

    fun chatMe(a: Account?): ChatMe {
        if (a == null) return ChatMe(guest = true, messagesLeft = 0)
        val u = userOf(a)
        val daily = limit(a, "chatDaily")
        return ChatMe(u.chatWarnings, u.chatBanned, MAX_WARNINGS, false,
            if (daily > 0) (daily - used(a, "chat")).coerceAtLeast(0) else null, daily.takeIf { it > 0 })
    }

    /** A page of the room: after [after] the next messages oldest first, or before [before] the ones just older. */
    fun chatPage(a: Account?, roomId: String, after: Long, before: Long, limit: Int): ChatPage {
        val room = room(roomId)
        val now = clock()
        val visible = messages.filter { m ->
            m.room == room.id && m.id !in deleted && (a == null || (m.userId !in a.blocked && (a.muted[m.userId] ?: 0) < now))
        }
        val n = limit.coerceIn(1, 100)
        val page = if (before > 0) visible.filter { it.id < before }.takeLast(n)
        else if (after > 0) visible.filter { it.id > after }.take(n) else visible.takeLast(n)
        return ChatPage(
            room.id, room.title, page, deleted.filter { id -> messages.any { it.id == id && it.room == room.id } },
            accounts.count { now - it.lastSeen < 5 * 60_000 }, chatMe(a), seed["chatRules"].asString, trending(room.id),
            seed["pinned"].asString,
        )
    }

    /** Symbols named as $SYM or #SYM in the room in the last day, most mentioned first; crypto bare ("BTC"), as the app reads them. */
    fun trending(room: String): List<TrendingItem> {
        val since = clock() - Market.DAY
        val counts = mutableMapOf<String, Int>()
        messages.filter { it.room == room && it.createdAt >= since && it.id !in deleted }.forEach { m ->
            Regex("[$#]([A-Za-z0-9]{2,10})").findAll(m.text).map { it.groupValues[1].uppercase() }.toSet().forEach { tag ->
                market.instruments.firstOrNull { it.s == tag || it.s == tag + "USDT" }?.let { counts.merge(if (it.m == "crypto") it.s.removeSuffix("USDT") else it.s, 1, Int::plus) }
            }
        }
        return counts.entries.sortedByDescending { it.value }.take(5).map { TrendingItem(it.key, it.value) }
    }

    fun postChat(a: Account?, roomId: String, text: String): ChatMessage {
        if (a == null) fail(401, "guest", "Log in to write in the chat.")
        room(roomId)
        val u = userOf(a)
        if (u.chatBanned) fail(403, "banned", "You are banned from the chat.")
        val body = text.trim()
        if (body.isEmpty()) fail(400, "empty", "Write a message first.")
        if (body.length > 500) fail(400, "too_long", "Messages are limited to 500 characters.")
        val daily = limit(a, "chatDaily")
        if (daily > 0 && used(a, "chat") >= daily) fail(429, "daily_limit", "Daily limit reached: $daily messages a day on the free plan.")
        if (!a.admin && Regex("(https?://|www\\.|t\\.me/)", RegexOption.IGNORE_CASE).containsMatchIn(body)) {
            warn(a)
            fail(400, "link", "Links are not allowed in the chat. Warning ${a.user.chatWarnings}/$MAX_WARNINGS.")
        }
        use(a, "chat")
        return post(a, roomId, body, clock())
    }

    private fun post(a: Account, room: String, text: String, at: Long): ChatMessage =
        ChatMessage(nextId(), room, a.id, a.user.name, userOf(a).plan, a.admin, text, at).also { messages += it }

    private fun warn(a: Account) {
        val w = a.user.chatWarnings + 1
        a.user = a.user.copy(chatWarnings = w, chatBanned = w >= MAX_WARNINGS)
    }

    /** A report from three people (or one admin) removes the message and warns its author. */
    fun report(a: Account, messageId: Long) {
        val m = messages.firstOrNull { it.id == messageId } ?: fail(404, "not_found", "No such message.")
        if (m.userId == a.id) fail(400, "own", "You can't report your own message.")
        val by = reports.getOrPut(messageId) { mutableSetOf() }
        by += a.id
        if (m.id !in deleted && (a.admin || by.size >= 3)) {
            deleted += m.id
            accounts.firstOrNull { it.id == m.userId }?.let { warn(it) }
        }
    }

    fun block(a: Account, userId: Long, on: Boolean) {
        if (userId == a.id) fail(400, "self", "You can't block yourself.")
        if (on) a.blocked += userId else a.blocked -= userId
    }

    fun mute(a: Account, userId: Long, hours: Int) {
        if (hours <= 0) a.muted.remove(userId) else a.muted[userId] = clock() + hours * 3_600_000L
    }

    // ── watchlist ─────────────────────────────────────────────────
    fun addToWatchlist(a: Account, symbol: String): List<String> {
        val key = symbol.substringAfter('|')
        market.find(key)
        if (a.watchlist.none { it.substringAfter('|') == key }) {
            val max = if (userOf(a).isPaid) 200 else 10
            if (a.watchlist.size >= max) fail(402, "watchlist_limit", "The free plan keeps $max symbols on the watchlist.")
            a.watchlist += symbol
        }
        return a.watchlist
    }

    // ── coins ─────────────────────────────────────────────────────
    fun addCoins(a: Account, amount: Int, kind: String, note: String) {
        a.user = a.user.copy(coins = a.user.coins + amount)
        a.history.add(0, CoinTx(amount, kind, note, clock()))
    }

    private fun spinsToday(a: Account) = a.spins.count { day(it) == day() }

    fun coins(a: Account): CoinsSummary {
        val u = userOf(a)
        val referred = accounts.filter { it.referredBy == a.id }
        val qualified = referred.count { it.user.profileCompleted }
        val perDay = spin["perDay"].asInt
        val left = (perDay - spinsToday(a)).coerceAtLeast(0)
        return CoinsSummary(
            u.coins, a.refCode, "Join me on the scanner with code ${a.refCode}: ${config().share?.apkUrl ?: ""}".trim(),
            CoinReferrals(referred.size, qualified, referred.size - qualified), rates,
            SpinInfo(left > 0, perDay, left, spin["cooldown"].asInt, a.spins.size, wheel, wheel.average()),
            a.pending, a.history.take(30), config().contact.telegramUrl, seed.getAsJsonArray("coinRules").map { it.asString },
        )
    }

    private fun checkSpin(a: Account) {
        if (spinsToday(a) >= spin["perDay"].asInt) fail(429, "spin_limit", "No spins left today. Come back tomorrow.")
        val wait = (a.spins.lastOrNull() ?: 0) + spin["cooldown"].asInt * 1000L - clock()
        if (wait > 0) fail(429, "cooldown", "Wait ${(wait + 999) / 1000} s before the next spin.")
    }

    fun spinToken(a: Account): SpinToken {
        checkSpin(a)
        val t = UUID.randomUUID().toString()
        a.spinTokens[t] = clock()
        return SpinToken(t)
    }

    /** A spin needs a token from [spinToken] not older than ten minutes; each token spins once. */
    fun spin(a: Account, token: String): SpinResult {
        val issued = a.spinTokens.remove(token)
        if (issued == null || clock() - issued > 10 * 60_000) fail(400, "token", "This spin has expired. Try again.")
        checkSpin(a)
        val index = Random.nextInt(wheel.size)
        a.spins += clock()
        addCoins(a, wheel[index], "spin", "Spin")
        return SpinResult(index, wheel[index], a.user.coins, (spin["perDay"].asInt - spinsToday(a)).coerceAtLeast(0))
    }

    fun gift(a: Account, email: String, amount: Int): GiftResult {
        val to = accounts.firstOrNull { it.user.email == email.trim().lowercase() } ?: fail(404, "not_found", "No account with this email.")
        if (to === a) fail(400, "self", "You can't send coins to yourself.")
        if (amount < rates.minGift) fail(400, "min_gift", "The smallest gift is ${rates.minGift} coins.")
        if (amount > a.user.coins) fail(400, "balance", "Not enough coins.")
        addCoins(a, -amount, "gift_sent", "Gift to ${to.user.name}")
        addCoins(to, amount, "gift", "Gift from ${a.user.name}")
        return GiftResult(a.user.coins, to.user.name)
    }

    fun redeemCode(a: Account, code: String): RedeemResult {
        val key = code.trim().uppercase()
        val amount = seed.getAsJsonObject("codes")[key]?.asInt ?: fail(404, "invalid_code", "This code is not valid.")
        if (!a.redeemed.add(key)) fail(409, "used", "You have already used this code.")
        addCoins(a, amount, "code", "Code $key")
        return RedeemResult(nextId(), "credited", a.user.coins, "$amount coins added.")
    }

    /** Coins for a month of a plan: the coins are held and the request waits until an admin decides it. */
    fun redeemPlan(a: Account, plan: String): RedeemResult {
        val cost = when (plan) { "premium" -> rates.premiumMonth; "elite" -> rates.eliteMonth; else -> fail(400, "plan", "Unknown plan $plan.") }
        val u = userOf(a)
        if (u.plan == "elite" && plan == "premium") fail(409, "higher_plan", "You already have Elite.")
        if (a.pending != null) fail(409, "pending", "A request is already waiting for approval.")
        if (u.coins < cost) fail(400, "balance", "You need $cost coins for a month of ${plan.replaceFirstChar { it.uppercase() }}.")
        addCoins(a, -cost, "redeem", "One month of $plan (waiting for approval)")
        val r = PendingRedemption(nextId(), plan, cost, clock())
        a.pending = r
        return RedeemResult(r.id, "pending", a.user.coins, "Request sent! Our team will activate it soon.")
    }

    /** Gives [plan] for [days] more days: the same plan is extended, another one starts now. */
    private fun grantPlan(a: Account, plan: String, period: String, days: Int, source: String) {
        val u = userOf(a)
        val from = if (u.plan == plan) maxOf(u.planExpiresAt, clock()) else clock()
        a.user = a.user.copy(plan = plan, planPeriod = period, planExpiresAt = from + days * Market.DAY, planSource = source)
    }

    private fun admin(by: Account) {
        if (!by.admin) fail(403, "forbidden", "Only an admin can do this.")
    }

    /** An admin approves (a month of the plan) or rejects (the coins go back) the pending coins request of [userId]. */
    fun decideRedemption(by: Account, userId: Long, approve: Boolean): RedeemResult {
        admin(by)
        val a = accounts.firstOrNull { it.id == userId } ?: fail(404, "not_found", "No such user.")
        val r = a.pending ?: fail(404, "not_found", "No request is waiting.")
        a.pending = null
        if (approve) grantPlan(a, r.plan, "monthly", 30, "coins") else addCoins(a, r.coins, "refund", "Request for ${r.plan} declined")
        return RedeemResult(r.id, if (approve) "done" else "declined", a.user.coins, "")
    }

    // ── AI quota ──────────────────────────────────────────────────
    fun quota(a: Account?): Quota {
        if (a == null) return Quota(aiEnabled = config().features.ai)
        return Quota(
            plan(a), (limit(a, "reports") - used(a, "report")).coerceAtLeast(0),
            (limit(a, "aiChart") + used(a, "bonus") - used(a, "aiChart")).coerceAtLeast(0),
            (limit(a, "rewardClaims") - used(a, "bonus")).coerceAtLeast(0), config().features.ai,
        )
    }

    /** A watched rewarded ad adds one chart analysis for today, a few times a day. */
    fun reward(a: Account, kind: String): Quota {
        if (kind != "ai_chart") fail(400, "kind", "Unknown reward $kind.")
        if (quota(a).rewardClaimsLeft <= 0) fail(429, "reward_limit", "No more rewards today.")
        use(a, "bonus")
        return quota(a)
    }

    /** Takes one use of a daily allowance, or answers 402 on the free plan and 429 on a paid one. */
    fun spend(a: Account, kind: String, left: Int, what: String) {
        if (left <= 0) fail(if (userOf(a).isPaid) 429 else 402, "quota", "No $what left today.")
        use(a, kind)
    }

    // ── promo ─────────────────────────────────────────────────────
    /** Events on the sponsored promo of the config, counted per "id:kind". */
    val promoEvents = mutableMapOf<String, Int>()

    fun promoEvent(id: String, kind: String) {
        if (config().promo?.id != id) fail(404, "not_found", "No such promo.")
        promoEvents.merge("$id:$kind", 1, Int::plus)
    }

    // ── payments ──────────────────────────────────────────────────
    /** Stores the payment as pending with its screenshot; only a person reviewing it could mark it paid. */
    fun submitPayment(
        a: Account, plan: String, period: String, method: String, txid: String, sender: String, shot: ByteArray?,
    ): PaymentSubmitResponse {
        val cfg = config()
        val p = cfg.plans.firstOrNull { it.id == plan } ?: fail(400, "plan", "Unknown plan $plan.")
        val m = cfg.paymentMethods.firstOrNull { it.id == method || it.label == method } ?: fail(400, "method", "Unknown payment method $method.")
        if (shot == null || shot.isEmpty()) fail(400, "screenshot", "Attach the screenshot of the payment.")
        if (m.txidPattern.isNotBlank() && txid.isNotBlank() && !Regex(m.txidPattern).matches(txid.trim()))
            fail(400, "txid", "This transaction id doesn't look right for ${m.label}.")
        if (payments.any { it.first == a.id && it.second.status == "pending" }) fail(409, "pending", "A payment is already waiting for review.")
        val yearly = period == "yearly"
        val offer = cfg.offer?.takeIf { it.active }?.prices?.get(plan)
        val usd = (if (yearly) offer?.yearly ?: p.yearly else offer?.monthly ?: p.monthly)
        val rate = if (m.asset == "USDT") 1.0 else seed.getAsJsonObject("fiat")[m.asset]?.asDouble
        val amount = rate?.let { "%.2f %s".format(usd * it, m.asset) }.orEmpty()
        val pay = Payment(nextId(), plan, if (yearly) "yearly" else "monthly", m.id, usd, amount, txid.trim(), "pending",
            sender.trim(), clock(), 0)
        payments += a.id to pay
        screenshots[pay.id] = shot
        return PaymentSubmitResponse(pay, "Thanks! Your payment is waiting for review.")
    }

    /** An admin approves a pending payment (its plan starts for the period paid) or rejects it. */
    fun decidePayment(by: Account, id: Long, approve: Boolean, note: String): Payment {
        admin(by)
        val i = payments.indexOfFirst { it.second.id == id }
        if (i < 0) fail(404, "not_found", "No such payment.")
        val (userId, p) = payments[i]
        if (p.status != "pending") fail(409, "decided", "This payment was already ${p.status}.")
        val decided = p.copy(status = if (approve) "approved" else "rejected", note = note, decidedAt = clock())
        payments[i] = userId to decided
        if (approve) grantPlan(accounts.first { it.id == userId }, p.plan, p.period, if (p.period == "yearly") 365 else 30, "crypto")
        return decided
    }

    companion object {
        const val MAX_WARNINGS = 3
    }
}
