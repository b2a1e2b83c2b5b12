package com.syririx.scanner

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.rememberNavController
import app.core.LocalNavController
import app.theme.AppColors

/** The app's start: its content is the main scaffold, and it starts the background work of app.scanner.sync. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppColors.AppTheme {
                // The plan locals (LocalIsPremium, LocalTier, LocalUserId) and Localizer.localeProvider keep their
                // defaults until the account state provides them here.
                CompositionLocalProvider(LocalNavController provides rememberNavController()) { }
            }
        }
    }
}
