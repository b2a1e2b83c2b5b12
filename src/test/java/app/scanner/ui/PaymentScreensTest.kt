/*
 * Runs the whole crypto payment journey in one test. A new user signs up against a LocalServer,
 * then a bare activity's NavHost starts on the plans page with source alerts_limit and moves
 * through the crypto form to the payment history. A real PNG written to the cache directory is
 * returned as the image picker's result through the activity's shadow, so the form can attach it.
 * The test then reads the server's in-memory store to find the submitted payment. It checks that
 * the plan stays free until an admin approves it through decidePayment, and that it is premium
 * afterwards.
 */
package app.scanner.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import com.syririx.scanner.data.model.SignupBody
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.LocalServer

/** Plans, the crypto payment and the payment history against the local server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Started for each test; the test points ApiClient at it before the sign-up.
     */
    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * J77-J80: the plans page (offer price) opens the crypto form for Premium monthly; with USDT, a TxID and a
     * screenshot the payment is handed in and listed as waiting; the plan starts only when an admin approves it.
     */
    @Test
    fun cryptoPaymentWaitsForReviewUntilAnAdminApproves() {
        ApiClient.baseUrl = server.url
        val context = RuntimeEnvironment.getApplication()
        runBlocking { AlertContext.get(context).sessionRepository.signUp(SignupBody("Pia", "pia.pay@mail.test", "secret1", "PK", "both", true)) }
        val account = server.store.accounts.first { it.user.email == "pia.pay@mail.test" }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppColors.AppTheme {
                val nav = rememberNavController()
                CompositionLocalProvider(LocalNavController provides nav) {
                    NavHost(nav, "paywall?source=alerts_limit") {
                        composable("paywall?source={source}") { PremiumPlans(it.arguments?.getString("source") ?: "app") }
                        composable("crypto_pay/{plan}/{period}") {
                            CryptoPaymentForm(it.arguments?.getString("plan") ?: "premium", it.arguments?.getString("period") ?: "monthly")
                        }
                        composable("payments") { PaymentHistoryScreen() }
                    }
                }
            }
        }
        // The offer price is the first sign that the plans page has loaded from the server.
        waitFor("$15.20 / month")
        rule.onNodeWithText("Pay with crypto").performScrollTo().performClick()
        waitFor("USDT (TRC20)")
        rule.onNodeWithText("Amount").assertExists()
        rule.onNodeWithText("USDT (TRC20)").performClick()
        // A TxID of 64 characters, the two-letter pair repeated 32 times.
        rule.onNodeWithText("Transaction ID (TxID)").performScrollTo().performTextInput("ab".repeat(32))
        val picture = File(context.cacheDir, "paid.png")
        // A 120 × 200 ARGB bitmap compressed to PNG at quality 100; the class runs in NATIVE
        // graphics mode, so the compression runs on real graphics code.
        picture.outputStream().use { Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        rule.onNodeWithText("Attach screenshot").performScrollTo().performClick()
        // Tapping attach started an activity for a result; the shadow hands back RESULT_OK with
        // the file's URI as the picked image.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitFor("Screenshot attached")
        rule.onNodeWithText("Submit payment").performScrollTo().performClick()
        waitFor("waiting for review")
        rule.onNodeWithText("View my payments").performScrollTo().performClick()
        waitFor("⏳ Waiting for review")
        // payments holds pairs of account id and payment; single fails unless this account
        // submitted exactly one.
        val payment = server.store.payments.single { it.first == account.id }.second
        assertEquals("premium" to "monthly", payment.plan to payment.period)
        // The user is still free while the payment waits for review.
        assertEquals("free", server.store.userOf(account).plan)
        val admin = server.store.accounts.first { it.admin }
        // The first admin account approves with true and an empty last argument, after which the
        // store reports the user as premium.
        server.store.decidePayment(admin, payment.id, true, "")
        assertEquals("premium", server.store.userOf(account).plan)
    }
}
