/*
 * Drives the rewards and spin screens against a LocalServer. signUp points ApiClient at that
 * server, registers an account through the app's session repository and returns the server's own
 * account record. The tests read that record's refCode, coins, pending and history to check what
 * the UI did. Most tests mount the two screens in a bare NavHost through show; the gift test
 * starts MainActivity with a route extra instead.
 */
package app.scanner.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import com.syririx.scanner.MainActivity
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** Rewards & Referral and the spin wheel against the local server. */
@RunWith(RobolectricTestRunner::class)
class RewardsScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Created when JUnit builds the test instance, which it does once per test, so each test runs
     * against its own server, stopped by stop.
     */
    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    private fun signUp(email: String) = runBlocking {
        ApiClient.baseUrl = server.url
        AlertContext.get(RuntimeEnvironment.getApplication()).sessionRepository.signUp(SignupBody("Ivy", email, "secret1", "PK", "both", true))
        // first throws if no server account has this email, so a failed sign-up fails the test
        // here. The returned record changes as the server acts, which the later waits and
        // assertions rely on.
        server.store.accounts.first { it.user.email == email }
    }

    private fun show(start: String) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                val nav = rememberNavController()
                CompositionLocalProvider(LocalNavController provides nav) {
                    NavHost(nav, start) {
                        composable("rewards") { rewardsScreen() }
                        composable("spin") { spinWheelScreen() }
                    }
                }
            }
        }
    }

    /**
     * Substring match with a 10 s limit; waitUntil throws when the text never appears.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** J71, J72: the balance and the user's referral code show. */
    @Test
    fun rewardsShowBalanceAndReferralCode() {
        val account = signUp("ivy.rewards@mail.test")
        show("rewards")
        waitFor("Your coins")
        // Scrolls the first container offering a scroll-to-node action until the code is composed,
        // since an off-screen item may not be in the tree yet.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(account.refCode))
        rule.onNodeWithText(account.refCode).assertExists()
    }

    /** J73: enough coins → the Premium month is requested, the coins are held and the request waits for approval. */
    @Test
    fun convertingCoinsLeavesARequestWaiting() {
        val account = signUp("ivy.convert@mail.test")
        // 6000 coins clear the 5000-coin Premium option with 1000 to spare.
        server.store.addCoins(account, 6000, "bonus", "Test bonus")
        show("rewards")
        waitFor("Your coins")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Premium\n5000 coins"))
        // The option's text carries a line break, so the match includes it exactly.
        rule.onNodeWithText("Premium\n5000 coins").performClick()
        rule.onNodeWithText("Convert").performClick()
        waitFor("request waiting for approval")
        assertEquals("premium", account.pending?.plan)
        assertEquals(server.store.userOf(account).coins, account.user.coins)
        assertEquals("free", server.store.userOf(account).plan)
    }

    /** J74 from the app's start: coins sent to a friend's email reach the friend, and the balance on screen drops at once. */
    @Test
    fun giftMovesCoinsToTheFriend() {
        val friend = signUp("ivy.friend@mail.test")
        val account = signUp("ivy.gift@mail.test")
        server.store.addCoins(account, 300, "bonus", "Test bonus")
        val (mine, theirs) = account.user.coins to friend.user.coins
        // Opens MainActivity on the rewards route; the empty compose rule picks up its content.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("route", "rewards")
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // True once the screen shows that many coins in formatCount's form; the later check waits
        // for mine − 150.
        val balance = { coins: Int -> rule.onAllNodesWithText(formatCount(coins)).fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(10_000) { balance(mine) }
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Send coins"))
        rule.onNodeWithText("Friend's account email").performTextInput("ivy.friend@mail.test")
        rule.onNodeWithText("Coins").performTextInput("150")
        rule.onNodeWithText("Send coins").performClick()
        // Waits on the server-side records first, so the screen check below starts only after the
        // transfer is done.
        rule.waitUntil(10_000) { account.user.coins == mine - 150 && friend.user.coins == theirs + 150 }
        // Scrolling back up brings the balance card into the tree after the form scroll moved it
        // away.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Your coins"))
        rule.waitUntil(10_000) { balance(mine - 150) }
        // Resets the app's stored settings after MainActivity ran in this test.
        clearSettings(AlertContext.get(RuntimeEnvironment.getApplication()))
    }

    /** J76, J75: the spin card opens the wheel; a watched ad spins it and the prize comes from the server. */
    @Test
    fun spinCardOpensTheWheelAndASpinPaysTheServersPrize() {
        val account = signUp("ivy.spin@mail.test")
        val before = account.user.coins
        show("rewards")
        waitFor("Your coins")
        // The card's label continues past "Spin the wheel ·", hence the substring match.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Spin the wheel ·", substring = true))
        rule.onNodeWithText("Spin the wheel ·", substring = true).performClick()
        waitFor("Watch ad & SPIN")
        rule.onNodeWithText("Watch ad & SPIN", substring = true).performScrollTo().performClick()
        // The wheel waits 5.5 s from the ad, then turns for 4.2 s: the test clock is moved on past both.
        repeat(15) { if (rule.onAllNodesWithText("OK").fetchSemanticsNodes().isEmpty()) rule.mainClock.advanceTimeBy(1_000) }
        waitFor("OK")
        // The first history entry must be the spin, and its amount is the prize the server
        // recorded.
        val won = account.history.first()
        assertEquals("spin", won.kind)
        // The balance rose by exactly that prize.
        assertEquals(before + won.amount, account.user.coins)
    }
}
