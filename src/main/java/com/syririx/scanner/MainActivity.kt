package com.syririx.scanner

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.api.KeyedRequest
import app.api.ScanAllLoader
import app.background.Localizer
import app.background.PaywallScreenLambda
import app.background.startupLoader
import app.background.StartRouteProvider
import app.core.LocalIsPremium
import app.core.LocalNavController
import app.core.LocalTier
import app.core.LocalUserId
import app.scanner.sync.ConfigLoadCoroutine
import app.scanner.sync.LifecycleStartCoroutine
import app.scanner.sync.PlanSubscribeCoroutine
import app.scanner.sync.TopicObserveCoroutine
import app.scanner.sync.UserLoadCoroutine
import app.data.SyncRepository
import app.theme.AppColors
import com.syririx.scanner.data.model.User
import X.ComposerBlock
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The app's start: its content is the main scaffold, and it starts the background work of app.scanner.sync. */
class MainActivity : ComponentActivity() {
    /** The route the scaffold opens next: the launch intent's, then a new intent's (an offer's or a notification's tap). */
    private val routeState = mutableStateOf("")

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getStringExtra("route")?.let { routeState.value = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = AlertContext.get(this)
        val settings = container.settings
        lifecycleScope.launch { ConfigLoadCoroutine(this@MainActivity).run() }
        lifecycleScope.launch { UserLoadCoroutine(container).run() }
        lifecycleScope.launch { TopicObserveCoroutine(container).run() }
        lifecycleScope.launch { PlanSubscribeCoroutine(container).run() }
        // Startup warm-up: user, config, alerts, push token, and the first scans and calendar in the cache. It is
        // best-effort: a failed load (e.g. offline) leaves the screens to load for themselves.
        lifecycleScope.launch {
            runCatching {
                coroutineScope {
                    with(ScanAllLoader(KeyedRequest(container.api, container.syncRepository, container.sessionRepository), false)) { invoke() }
                }
            }
        }
        // The notification pass, every 60 s while the activity is started.
        lifecycleScope.launch { LifecycleStartCoroutine(this@MainActivity).run() }
        setContent {
            val language by settings.language.collectAsState()
            val loggedIn by settings.loggedIn.collectAsState()
            // The user as the scaffold's plan-expiry dialog reads it.
            val userState = remember { mutableStateOf<Any?>(settings.user.value) }
            LaunchedEffect(Unit) { settings.user.collect { userState.value = it } }
            val user = userState.value as User?
            val nav = rememberNavController()
            val startRoute = remember { startRoute(settings) }
            val snackbarHostState = remember { SnackbarHostState() }
            // A notification's or an offer's tap opens the app on its route (the launch intent's "route" extra, or a new
            // intent's while the app runs): it is handed to the scaffold once the nav graph is set, and the scaffold opens
            // it once signed in, then drops it.
            var route by routeState
            LaunchedEffect(Unit) {
                nav.currentBackStackEntryFlow.first()
                route = intent.getStringExtra("route") ?: ""
            }
            // The app's messages (a 401's "session expired") as snackbars.
            LaunchedEffect(Unit) { startupLoader(container, snackbarHostState) }
            AppColors.AppTheme {
                CompositionLocalProvider(
                    LocalNavController provides nav,
                    LocalIsPremium provides (user?.isPaid == true),
                    LocalTier provides user?.plan,
                    LocalUserId provides (user?.id ?: 0L),
                    Localizer.localeProvider provides language,
                ) {
                    val scaffold = PaywallScreenLambda(
                        nav, container, loggedIn, route, { route = "" }, snackbarHostState, startRoute, userState,
                        user?.plan ?: "",
                    )
                    ComposerBlock.slot<@Composable () -> Unit>(scaffold)()
                }
            }
        }
    }
}

/**
 * The start route for the stored session (StartRouteProvider): a user counts as new until the profile is stored, and a
 * market choice (onboarding) is what sends a signed-in user home rather than to the market choice.
 */
internal fun startRoute(settings: SyncRepository): String =
    StartRouteProvider(settings.isLoggedIn, settings.onboarded, settings.user.value == null, mutableStateOf(settings.onboarded))
        .invoke() as String
