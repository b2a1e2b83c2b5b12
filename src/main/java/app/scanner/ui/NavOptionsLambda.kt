package app.scanner.ui

import androidx.navigation.NavOptionsBuilder

/** The options of the "complete_profile" navigation: the screen is not stacked twice. */
class NavOptionsLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
