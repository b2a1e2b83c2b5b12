package app.api

/**
 * Keys come from two factories, r1.e and a.a_2.t; keep each key with the factory it already uses.
 */
object StoreKeys {
    val token            = r1.e("token")
    val userJson         = r1.e("user_json")
    val focus            = r1.e("focus")
    val onboarded        = r1.e("onboarded")
    val watchlist        = r1.e("watchlist")
    val blockedUsers     = r1.e("blocked_users")
    val lastEventId      = a.a_2.t("last_event_id")
    val lastSignalId    = a.a_2.t("last_signal_id")
    val lastAnnounceId  = a.a_2.t("last_announcement_id")
    val lastActivityId  = a.a_2.t("last_activity_id")
    /**
     * One key per room; for example, room "general" gives "last_chat_id_general".
     */
    fun lastChatId(room: String) = a.a_2.t("last_chat_id_$room")
    val lastPlan        = r1.e("last_plan")
    val pushToken       = r1.e("push_token")
    val pushActive      = r1.e("push_active")
    val notifAsked      = r1.e("notif_asked")
    val recentSymbols   = r1.e("recent_symbols")
    val guest           = r1.e("guest")
    val guestOpens      = a.a_2.t("guest_opens")
    val language        = r1.e("language")
    /**
     * The stored name is "news_notifications"; search by that string, not by the property name.
     */
    val newsAlerts       = r1.e("news_notifications")
    val lastNewsAlertId  = a.a_2.t("last_news_alert_id")
    val chatInviteDay    = r1.e("chat_invite_day")
    val chatNotifRooms   = r1.e("chat_notif_rooms")
    val chatInviteAt     = a.a_2.t("chat_invite_at")
    val activityAlertKinds = r1.e("activity_alert_kinds")
    val activityAlertSide  = r1.e("activity_alert_side")
    val expiryNotified     = r1.e("expiry_notified")
    val expiryPopupDay     = r1.e("expiry_popup_day")
    val firstOpenAt        = a.a_2.t("first_open_at")
    val rateState          = r1.e("rate_state")
    val rateAskedAt        = a.a_2.t("rate_asked_at")
    val rateCount          = a.a_2.t("rate_count")
    val updateNotifyAt     = a.a_2.t("update_notify_at")
    val popupAnnouncementId = a.a_2.t("popup_announcement_id")
}
