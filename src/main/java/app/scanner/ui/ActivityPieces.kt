package app.scanner.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import app.alert.AlertContext
import app.core.LocalNavController
import app.promo.FilterScreenContent
import app.promo.UiComponents
import app.promo.invoke
import kotlinx.coroutines.CoroutineScope

/** A signal key as words: "whale_buy" → "Whale buy". */
fun humanizeSignalKey(key: String): String = key.replace('_', ' ').replaceFirstChar { it.uppercase() }

/** A screen header with back, subtitle and the help entry [contentId]. */
@Composable
fun renderPremiumPrompt(title: String, subtitle: String, contentId: String) {
    val nav = LocalNavController.current
    UiComponents.ScreenHeader(title, { nav.popBackStack() }, subtitle, contentId)
}

/** The elite activity-alert choices: which side, and which of the sources notify (FilterScreenContent kind 4). */
@Composable
fun renderAlertPreferences(scope: CoroutineScope, repository: AlertContext, side: String, sources: Set<String>) =
    FilterScreenContent(scope, repository, rememberUpdatedState(side), rememberUpdatedState(sources), 4)()
