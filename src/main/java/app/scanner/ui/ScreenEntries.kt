package app.scanner.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The onboarding and scanner screens in the compiled form the route tables call them in
// (`Screen(composer, changed)`): each runs the screen's composable with that composer.

private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, changed)
}

fun WelcomeScreen(composer: Composer, changed: Int) = compose(composer, changed) { WelcomeScreen() }

fun LoginScreen(composer: Composer, changed: Int) = compose(composer, changed) { LoginScreen() }

fun SignUpScreen(composer: Composer, changed: Int) = compose(composer, changed) { SignUpScreen() }

fun ResetPasswordScreen(composer: Composer, changed: Int) = compose(composer, changed) { ResetPasswordScreen() }

fun MarketSelectionScreen(composer: Composer, changed: Int) = compose(composer, changed) { MarketSelectionScreen() }

fun ScannerContent(marketFilter: String, composer: Composer, changed: Int) =
    compose(composer, changed) { ScannerContent(marketFilter) }
