/*
 * Defines typed preferences keys as JVM static fields, so Java callers can read them directly. The
 * string names are the identity of the stored values, so renaming a key leaves values saved under
 * the old name unreadable through the new key.
 */
package app.api

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The DataStore keys, each typed by the value stored under it; the Save*Lambda edit blocks write them.
 */
object StoreKeys {
    @JvmField val tokenKey            = stringPreferencesKey("token")
    @JvmField val userJsonKey         = stringPreferencesKey("user_json")
    @JvmField val focusKey            = stringPreferencesKey("focus")
    @JvmField val onboardedKey        = booleanPreferencesKey("onboarded")
    /**
     * A string set: duplicates collapse and insertion order is not kept, so the reader must impose
     * any display order.
     */
    @JvmField val watchlistKey        = stringSetPreferencesKey("watchlist")
    @JvmField val blockedUsersKey     = stringSetPreferencesKey("blocked_users")
    /**
     * Long-typed ids. Reading one of these names through a key of another type would fail, so each
     * name must keep a single type.
     */
    @JvmField val lastEventIdKey      = longPreferencesKey("last_event_id")
    @JvmField val lastSignalIdKey    = longPreferencesKey("last_signal_id")
    @JvmField val lastAnnouncementIdKey  = longPreferencesKey("last_announcement_id")
    @JvmField val lastActivityIdKey  = longPreferencesKey("last_activity_id")
    /**
     * One long key per room, built from the room name: room "general" gives
     * "last_chat_id_general", so each room keeps its own stored value.
     */
    @JvmStatic fun lastChatIdKey(room: String) = longPreferencesKey("last_chat_id_$room")
    @JvmField val lastPlanKey        = stringPreferencesKey("last_plan")
    @JvmField val pushTokenKey       = stringPreferencesKey("push_token")
    @JvmField val pushActiveKey      = booleanPreferencesKey("push_active")
    @JvmField val notifAskedKey      = booleanPreferencesKey("notif_asked")
    /**
     * Also a set, so on its own it cannot record recency order or repeat counts.
     */
    @JvmField val recentSymbolsKey   = stringSetPreferencesKey("recent_symbols")
    @JvmField val guestKey           = booleanPreferencesKey("guest")
    /**
     * A long counter, so it reads back as Long, not Int.
     */
    @JvmField val guestOpensKey      = longPreferencesKey("guest_opens")
    @JvmField val baseSymbolKey      = stringPreferencesKey("base_symbol")
    @JvmField val languageKey        = stringPreferencesKey("language")
    @JvmField val newsNotificationsKey       = booleanPreferencesKey("news_notifications")
    @JvmField val lastNewsAlertIdKey  = longPreferencesKey("last_news_alert_id")
    @JvmField val chatInviteDayKey    = stringPreferencesKey("chat_invite_day")
    /**
     * Per-room notification choices are kept as one set of room strings, unlike the last_chat_id
     * keys, which use one key per room.
     */
    @JvmField val chatNotifRoomsKey   = stringSetPreferencesKey("chat_notif_rooms")
    @JvmField val chatInviteAtKey     = longPreferencesKey("chat_invite_at")
    @JvmField val activityAlertKindsKey = stringSetPreferencesKey("activity_alert_kinds")
    @JvmField val activityAlertSideKey  = stringPreferencesKey("activity_alert_side")
    @JvmField val expiryNotifiedKey     = stringPreferencesKey("expiry_notified")
    @JvmField val expiryPopupDayKey     = stringPreferencesKey("expiry_popup_day")
    @JvmField val firstOpenAtKey        = longPreferencesKey("first_open_at")
    @JvmField val rateStateKey          = stringPreferencesKey("rate_state")
    @JvmField val rateAskedAtKey        = longPreferencesKey("rate_asked_at")
    @JvmField val rateCountKey          = longPreferencesKey("rate_count")
    @JvmField val updateNotifyAtKey     = longPreferencesKey("update_notify_at")
    @JvmField val popupAnnouncementIdKey = longPreferencesKey("popup_announcement_id")
    @JvmField val savedLoginKey         = stringPreferencesKey("saved_login")
}
