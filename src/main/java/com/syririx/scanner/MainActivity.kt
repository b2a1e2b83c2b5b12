package com.syririx.scanner

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.api.KeyedRequest
import app.api.ScanAllLoader
import app.background.Localizer
import app.core.LocalIsPremium
import app.core.LocalNavController
import app.core.LocalTier
import app.core.LocalUserId
import app.scanner.sync.ConfigLoadCoroutine
import app.scanner.sync.LifecycleStartCoroutine
import app.scanner.sync.PlanSubscribeCoroutine
import app.scanner.sync.TopicObserveCoroutine
import app.scanner.sync.UserLoadCoroutine
import app.theme.AppColors
import kotlinx.coroutines.coroutineScope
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
            AppColors.AppTheme {
                CompositionLocalProvider(
                    LocalNavController provides rememberNavController(),
                    LocalIsPremium provides (user?.isPaid == true),
                    LocalTier provides user?.plan,
                    LocalUserId provides (user?.id ?: 0L),
                    Localizer.localeProvider provides language,
                ) { }
            }
        }
    }
}
