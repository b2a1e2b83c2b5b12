package app.api

import androidx.compose.runtime.MutableState
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.data.SyncRepository
import app.repository.SessionRepository
import com.syririx.scanner.data.model.ProfileBody
import com.syririx.scanner.data.model.SpinResult
import com.syririx.scanner.data.model.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The signed-in user and this device's preferences, as the screens read and change them. */
class AuthClient(private val sync: SyncRepository, val session: SessionRepository) {
    val user: StateFlow<User?> get() = sync.user
    val currentUser: StateFlow<User?> get() = sync.user

    val newsNotifications: StateFlow<Boolean> get() = sync.newsAlertsEnabled
    /** The news-notification toggle, set before it is saved. */
    val newsAlertsEnabled: MutableStateFlow<Boolean> get() = sync.newsAlertsEnabled

    /** The settings store, which the edit runners are handed. */
    val store: DataStore<Preferences> get() = sync.store

    /** The activity-alert side, set before it is saved. */
    val alertSideState: MutableState<String> get() = sync.alertSideState

    val watchlist: MutableStateFlow<Set<String>> get() = sync.watchlist

    /** Set while the stored state is being reset. */
    val refreshing = MutableStateFlow(false)

    var lastSyncMillis: Long
        get() = sync.lastSyncTime
        set(value) { sync.lastSyncTime = value }

    /** Adds [symbol] unless the watchlist already holds [limit] symbols; false when it is full. */
    suspend fun addToWatchlist(symbol: String, limit: Int): Boolean {
        val current = watchlist.value
        if (symbol in current) return true
        if (current.size >= limit) return false
        sync.setWatchlist(current + symbol)
        return true
    }

    val blockedUserIds: StateFlow<Set<String>> get() = sync.blockedUsers
    /** The users whose chat messages are hidden, set before they are saved. */
    val mutedUsers: MutableStateFlow<Set<String>> get() = sync.blockedUsers
    val notifyRooms: StateFlow<Set<String>> get() = sync.chatMarkets

    suspend fun setRoomNotifications(room: String, on: Boolean) {
        val rooms = LinkedHashSet(notifyRooms.value)
        if (on) rooms.add(room) else rooms.remove(room)
        // Turning a room on drops its message pointer, so the next pass only anchors it.
        sync.save(SaveIdSetWithRemovalLambda(rooms, on, room, null))
    }

    suspend fun blockUser(userId: String) = sync.blockUser(userId)

    suspend fun updateProfile(body: ProfileBody): User = session.updateProfile(body)

    suspend fun spin(token: String): SpinResult = session.spin(token)
}
