package app.background

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.core.PopUpToConfig
import navigation.Routes

/** Routes a logged-out user may stay on; any other sends them back to "welcome". */
@JvmField
val authRoutes: Collection<String> = setOf(
    "welcome", Routes.LOGIN, Routes.SIGN_UP, Routes.RESET_PASSWORD, Routes.TERMS, Routes.MARKET_SELECTION
)

/** Sets the step of a prompt (0 = hidden). */
fun updateIndex(state: MutableIntState, index: Int) {
    state.intValue = index
}

/** Opens the app's page on Play, or in the browser when Play is not installed. */
fun openPlayStore(context: Context) {
    val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(market)
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/** Opens a route once: a second tap on the same route does not stack it again. */
fun openRoute(route: String, nav: NavController) {
    nav.navigate(route) { launchSingleTop = true }
}

/** Starts over at the start route of the session state, with nothing left behind it. */
fun NavController.addStartRoute(isLoggedIn: Boolean) {
    val graphId = graph.id
    navigate(if (isLoggedIn) Routes.HOME else "welcome") { popUpTo(graphId, PopUpToConfig(0)) }
}

/** The nav graph's rules that screens and prompts read. */
object AppNavGraph {
    /** Routes drawn without the bottom bar, where no prompt or invite may cover the screen. */
    val fullScreenRoutes: Collection<String> = authRoutes + setOf(
        "paywall?source={source}", "crypto_pay/{plan}/{period}", "spin"
    )

    fun updateIndex(state: MutableIntState, index: Int) = app.background.updateIndex(state, index)

    /** After the session changed: home when it is active, else welcome. */
    fun onSessionChanged(nav: NavController, active: Boolean) = nav.addStartRoute(active)

    /** After sign-up: home when the user already picked a market, else the market choice. */
    fun navigateToMain(nav: NavController, marketChosen: Boolean) {
        val graphId = nav.graph.id
        nav.navigate(if (marketChosen) Routes.HOME else Routes.MARKET_SELECTION) { popUpTo(graphId, PopUpToConfig(0)) }
    }
}

/** `nav.navigate(prefix + arg)`, as the compiled code calls it (options, then the default mask). */
object RouteNavigation {
    @JvmStatic
    fun navigateWithPrefix(prefix: String, arg: String, nav: NavController, options: NavOptions?, defaults: Int) {
        nav.navigate(prefix + arg, options)
    }
}

/** The options of the redirect to "welcome": the whole back stack goes. */
class ClearBackStackOptions(private val nav: NavController, private val kind: Int) :
    (androidx.navigation.NavOptionsBuilder) -> Unit {
    override fun invoke(builder: androidx.navigation.NavOptionsBuilder) {
        builder.popUpTo(nav.graph.id, PopUpToConfig(kind))
    }
}
