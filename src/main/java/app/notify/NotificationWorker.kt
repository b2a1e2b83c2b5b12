package app.notify

import android.content.Context
import app.background.Translations
import app.chat.ChatScreenState
import app.network.apiCall
import app.notifications.notify
import app.alert.AlertContext as AppContainer
import app.update.UpdateChecker
import kotlinx.coroutines.sync.Mutex

/**
 * Background pass that raises local notifications for announcements, news, community and update
 * nudges, plan changes, signal alerts, the Elite activity feed and chat messages.
 *
 * Passes run under a [Mutex]; a call that arrives while a pass is running is skipped.
 */
object NotificationWorker {

    private val mutex = Mutex()

    suspend fun runSync(context: Context) {
        // If a pass is already running, skip this one.
        if (!mutex.tryLock()) return
        try {
            // The application context is passed so the pass holds no reference to an activity.
            sendPendingNotifications(context.applicationContext)
        } finally {
            mutex.unlock()
        }
    }

    /** Each group is gated by its own settings and id pointer; a failing group does not stop the others. */
    suspend fun sendPendingNotifications(context: Context) {
        val app = AppContainer.get(context)
        val sync = app.sync
        // Offline state is read once, so every group in this pass sees the same value.
        val isOffline = sync.isOffline()

        // Broadcast announcements — only items newer than the stored pointer. While the pointer is
        // still 0 the feed is only anchored, without notifications.
        runCatching {
            val ann = apiCall { app.api.announcements() }.items
            // The pointer only moves forward, so an empty or older feed leaves it unchanged.
            val annHighWater = ann.maxOfOrNull { it.id } ?: 0L
            val annSeen = sync.lastAnnouncementId()
            if (annSeen > 0 && !isOffline) {
                ann.filter { it.id > annSeen }.sortedByDescending { it.id }.take(3).forEach { announcement ->
                    notify(context, 500_000 + (announcement.id % 100_000).toInt(), "announcement",
                        announcement.title, announcement.body, "home")
                }
            }
            if (annHighWater > annSeen) {
                sync.setLastAnnouncementId(annHighWater)
            }
        }

        // News alerts — only items newer than the stored pointer, and only while news
        // notifications are enabled. While the pointer is still 0 it is only anchored.
        runCatching {
            val news = apiCall { app.api.newsAlerts() }
            val newsHW = sync.lastNewsId()
            if (newsHW != 0L && !isOffline && sync.newsAlertsEnabled.value) {
                news.items.filter { it.id > newsHW }.sortedByDescending { it.id }.take(2).forEach { alert ->
                    notify(context, 700_000 + (alert.id % 100_000).toInt(), "news",
                        "📰 ${alert.label} · ${alert.source}", alert.title, "news")
                }
            }
            if (newsHW == 0L) {
                // A lastId of 0 is stored as 0, so the feed stays in the anchoring phase. A
                // negative lastId is clamped to -1, which ends anchoring, and the next pass treats
                // every item as new.
                sync.setLastNewsId(maxOf(news.lastId, -1L))
            } else if (news.lastId > newsHW) {
                sync.setLastNewsId(news.lastId)
            }
        }

        // Community nudge into the chat of the selected market (forex, otherwise crypto)
        if (!NudgeFlags.suppressed && sync.isCommunityNudgeDue(System.currentTimeMillis())) {
            runCatching {
                val lang = sync.language.value
                val market = if (sync.market.value == "forex") "forex" else "crypto"
                // If the trending fetch fails, the nudge is still sent, just without the hot line.
                val trendingTopics = runCatching { apiCall { app.api.chat(market) }.trending }
                    .getOrDefault(emptyList())
                val topicText = trendingTopics.joinToString(", ") { "#${it.symbol}" }
                val intro = Translations.translate(
                    "Traders are discussing the market right now. Share your view, ask questions and learn together.",
                    lang)
                val hot = if (!topicText.isBlank()) {
                    "\n🔥 " + Translations.translate("Hot right now: {n}", lang).replace("{n}", topicText)
                } else {
                    ""
                }

                notify(context, 810_000, "community",
                    "💬 ${Translations.translate("Let's discuss your trades", lang)}",
                    intro + hot,
                    "chat/$market")
                // The time is stamped only after notify returns, so a failure leaves the nudge
                // due.
                sync.setLastCommunityTime(System.currentTimeMillis())
            }
        }

        // App update nudge, at most once a day
        if (!NudgeFlags.suppressed && System.currentTimeMillis() - sync.lastUpdateNudge() >= 86_400_000L) runCatching {
            if (UpdateChecker.isUpdateAvailable(context)) {
                val lang = sync.language.value
                notify(context, 820_000, "announcement",
                    "🚀 " + Translations.translate("A new version of Lumen is available", lang),
                    Translations.translate("Update now to get the latest features, faster data and fixes. Tap to update.", lang),
                    "home")
                sync.setLastUpdateNudge(System.currentTimeMillis())
            }
        }

        // Every group below needs a user, and a failed user fetch ends the pass.
        if (!sync.isLoggedIn()) return
        val priorPlan = sync.currentPlan()
        val user = runCatching { app.api.currentUser() }.getOrNull() ?: return
        if (user.plan != priorPlan) {
            if (user.isPaid && !isOffline) {
                val planName = user.plan.replaceFirstChar { it.uppercase() }
                notify(context, 300_000, "account",
                    "🎉 $planName activated",
                    "Your plan is active — all Premium tools are unlocked. Enjoy!", "profile")
            }
            // The plan is stored even offline, so the activation notice is not raised on a later
            // pass.
            sync.setPlan(user.plan)
        }

        // Expiry reminder; the returned key is stored so the same reminder is not shown again
        val expiryMs = sync.expiryMessage(user)
        if (expiryMs != null) {
            val daysLeft = sync.daysUntilExpiry(user) ?: 0
            val lang = sync.language.value
            val planName = user.plan.replaceFirstChar { it.uppercase() }
            // When daysLeft is null it counts as 0 and gets the "tomorrow" text. Any value above 1
            // gets the fixed "3 days" text.
            val headline = if (daysLeft <= 1) {
                Translations.translate("Your {n} plan expires tomorrow", lang)
            } else {
                Translations.translate("Your {n} plan expires in 3 days", lang)
            }
            notify(context, 300_001, "account",
                "⏳ " + headline.replace("{n}", planName),
                Translations.translate("After that your access will be limited. Upgrade now to keep every feature.", lang),
                "paywall?source=expiry")
            sync.setExpiryShown(expiryMs)
        }

        // Signal alerts
        // While offline nothing is shown, but the pointer still advances.
        runCatching {
            val events = apiCall { app.api.alertEvents() }.events
            if (!isOffline) {
                for (event in events) {
                    notify(context, 100_000 + (event.id % 100_000).toInt(), "alert", event.title, event.body,
                        "detail/${event.market}/${event.symbol}")
                }
            }
            // The pointer is set to the highest returned id without comparing it to the stored
            // one.
            events.maxOfOrNull { it.id }?.let { sync.setLastAlertId(it) }
        }

        // Elite activity feed
        if (user.plan == "elite" && user.notifyActivity) {
            runCatching {
                val activityItems = apiCall { app.api.activity() }.items.filterNot { it.locked }
                val activitySeen = sync.lastActivityId()
                if (activitySeen > 0 && !isOffline) {
                    activityItems.filter { it.id > activitySeen && it.kind != "listing" && sync.isRelevant(it.kind, it.side) }
                        .sortedByDescending { it.id }.take(3)
                        .forEach { event ->
                            notify(context, 600_000 + (event.id % 100_000).toInt(), "activity",
                                event.title, event.body, "activity")
                        }
                }
                // Listing and irrelevant items are not shown, but they still advance the pointer.
                // Locked items do not.
                activityItems.maxOfOrNull { it.id }?.takeIf { it > activitySeen }?.let { sync.setLastActivityId(it) }
            }
        }

        // Chat — new messages from other, non-blocked users in each followed market. While a
        // market's pointer is still 0 it is only anchored. The chat that is open gets no notification.
        val blockedUsers = sync.blockedUsers.value
        for (market in sync.chatMarkets.value) {
            runCatching {
                val lastSeen = sync.lastChatId(market)
                val page = apiCall { app.api.chat(market, lastSeen) }
                if (lastSeen == 0L) {
                    // An empty market stores 1, so the next pass leaves the anchoring phase
                    // instead of anchoring again.
                    sync.setLastChatId(market, maxOf(page.messages.maxOfOrNull { it.id } ?: 0L, 1L))
                } else {
                    val fresh = page.messages.filter {
                        it.id > lastSeen && it.userId != user.id && !blockedUsers.contains(it.userId.toString())
                    }
                    // The pointer advances even when nothing is shown, so those messages are never
                    // notified later.
                    page.messages.maxOfOrNull { it.id }?.let { sync.setLastChatId(market, it) }
                    if (fresh.isNotEmpty() && ChatScreenState.openMarket != market) {
                        val icon = if (market == "crypto") "₿ " else "💱 "
                        var title = icon + page.title.ifBlank { "Trading Discussion" }
                        // With 6 fresh messages, the body lists 4 and the title says "6 new
                        // messages".
                        val body = fresh.take(4).joinToString("\n") { "${it.userName}: ${it.text}" }
                        if (fresh.size != 1) {
                            title = "$title · ${fresh.size} new messages"
                        }
                        // Each market has one id, 800_001 for crypto and 800_002 for any other, so
                        // a newer notification replaces the earlier one.
                        notify(context, 800_000 + (if (market == "crypto") 1 else 2), "chat", title, body,
                            "chat/$market")
                    }
                }
            }
        }
    }
}
