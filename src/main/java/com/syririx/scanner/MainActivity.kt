package com.syririx.scanner

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.background.BottomNavigationBar
import app.api.KeyedRequest
import app.api.ScanAllLoader
import app.background.Localizer
import app.background.NavHostContent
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
import X.ComposerBlock
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The app's start: its content is the main scaffold, and it starts the background work of app.scanner.sync. */
class MainActivity : ComponentActivity() {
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
            val user by settings.user.collectAsState()
            val language by settings.language.collectAsState()
            val nav = rememberNavController()
            val startRoute = remember { startRoute(settings) }
            // A notification's or an offer's tap opens the app on its route (the launch intent's "route" extra), once the
            // nav graph is set.
            LaunchedEffect(Unit) {
                val route = intent.getStringExtra("route") ?: return@LaunchedEffect
                nav.currentBackStackEntryFlow.first()
                runCatching { nav.navigate(route) }
            }
            AppColors.AppTheme {
                CompositionLocalProvider(
                    LocalNavController provides nav,
                    LocalIsPremium provides (user?.isPaid == true),
                    LocalTier provides user?.plan,
                    LocalUserId provides (user?.id ?: 0L),
                    Localizer.localeProvider provides language,
                ) { MainScaffold(nav, startRoute) }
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

/** The main scaffold: bottom bar, snackbar host and the nav graph (its global dialogs join with PaywallScreenLambda). */
@Composable
internal fun MainScaffold(nav: NavHostController, startRoute: String) {
    val entry by nav.currentBackStackEntryAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        bottomBar = ComposerBlock.slot(BottomNavigationBar(entry?.destination?.route, nav)),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = ComposerBlock.slot(NavHostContent(startRoute, nav)),
    )
}
