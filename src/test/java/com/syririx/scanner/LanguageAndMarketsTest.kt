/*
 * Before each test this signs up an account, stores crypto as the market and French as the
 * language, launches MainActivity and opens the Profile tab. After each test it clears the
 * settings and stops the server. One test picks English in the language dialog and waits until
 * both the device's stored language and the server's account read "en". The other picks Forex &
 * Gold and expects the Scanner tab to list EUR/USD.
 */
package com.syririx.scanner

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.alert.AlertContext
import app.network.ApiClient
import app.scanner.ui.clearSettings
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** J86 (language) and J87 (markets I trade) from the account hub, signed in from MainActivity's start. */
@RunWith(RobolectricTestRunner::class)
class LanguageAndMarketsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }
    private val container = AlertContext.get(ApplicationProvider.getApplicationContext())

    @Before
    fun openTheHub() {
        runBlocking {
            container.sessionRepository.signUp(SignupBody("Ann Lee", "ann.lang@mail.test", "secret12", "PK", "crypto", true))
            container.settings.setMarketFocus("crypto")
            container.sessionRepository.setLanguage("fr")
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.onNode(hasText("Profile") and isSelectable()).performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("ann.lang@mail.test")).fetchSemanticsNodes().isNotEmpty() }
    }

    @After
    fun signOut() {
        clearSettings(container)
        server.stop()
    }

    /**
     * onNode needs exactly one node with a scroll-to-index action. The matching item is then
     * scrolled into view so it can be clicked.
     */
    private fun scrollTo(text: String) = rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))

    /** English is the only language the app holds (set to "fr" before), so picking it is what can be seen: stored here and on the account. */
    @Test
    fun pickingALanguageStoresItOnTheDeviceAndTheAccount() {
        val account = server.store.accounts.first { it.user.email == "ann.lang@mail.test" }
        // The server copy is also set to "fr", so "en" there can only come from the pick's write.
        account.user = account.user.copy(language = "fr")
        scrollTo("Choose language")
        rule.onNodeWithText("Choose language").performClick()
        // Only a clickable "English" inside a dialog matches, never other text on the hub.
        rule.onNode(hasText("English") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        rule.waitUntil(10_000) { container.sync.language.value == "en" && account.user.language == "en" }
        rule.onNode(isDialog()).assertDoesNotExist()
    }

    @Test
    fun choosingForexMakesTheScannerOpenOnForex() {
        scrollTo("Forex & Gold")
        rule.onNodeWithText("Forex & Gold").performClick()
        // The stored market has changed before the Scanner tab opens, so the scanner reads
        // "forex".
        rule.waitUntil(10_000) { container.sync.market.value == "forex" }
        rule.onNode(hasText("Scanner") and isSelectable()).performClick()
        // This gets a longer wait, since the forex list loads from the server.
        rule.waitUntil(15_000) { rule.onAllNodes(hasText("EUR/USD")).fetchSemanticsNodes().isNotEmpty() }
    }
}
