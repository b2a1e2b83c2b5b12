package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController
import app.background.PanelStates

/** The app's navigation controller, provided at the root (held in PanelStates). */
@Suppress("UNCHECKED_CAST")
val LocalNavController = PanelStates.navController as ProvidableCompositionLocal<NavHostController>

/** Whether the user has a paid plan, provided at the root (held in PanelStates). */
@Suppress("UNCHECKED_CAST")
val LocalIsPremium = PanelStates.isPremium as ProvidableCompositionLocal<Boolean>

/** The user's plan key: "free", "premium" or "elite"; null before the account is known. */
val LocalTier = staticCompositionLocalOf<String?> { null }

/** The signed-in user's id; 0 when signed out. */
val LocalUserId = staticCompositionLocalOf { 0L }
