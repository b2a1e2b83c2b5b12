/*
 * Runs reloadAccount against a LocalServer. Sign-up creates the account and clearing the sync
 * state signs it out. reloadAccount must then sign the same email back in and, with its last
 * argument false, leave no saved login behind.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import app.alert.AlertContext
import app.api.StoreKeys
import app.network.ApiClient
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** J92: reloadAccount stores the login, signs in again with it and, without remember, drops it afterwards. */
@RunWith(RobolectricTestRunner::class)
class ReloadAccountTest {
    @Test
    fun reloadSignsInWithTheStoredLoginThenDropsIt() = runBlocking {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = AlertContext.get(activity)
        app.sessionRepository.signUp(SignupBody("Lee", "lee@mail.test", "pa|ss1", "PK", "both", true))
        // Clearing first means the user checked below can only come from the reload.
        app.sync.clear()
        reloadAccount(app, "lee@mail.test", "pa|ss1", activity, false)
        assertEquals("lee@mail.test", app.sync.user.value?.email)
        assertNull(app.sync.store.data.first()[StoreKeys.savedLoginKey])
        // Signs out again so later tests start without this session.
        app.sync.clear()
        server.stop()
    }
}
