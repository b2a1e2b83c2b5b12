/*
 * Acts as a single function object whose behaviour is fixed by kind. Kinds 0, 1 and 4 treat the
 * argument as a NavOptionsBuilder and set a popUpTo on it toward the held graph's start
 * destination. The other kinds ignore the builder and navigate the held NavController to a paywall
 * route tagged with a source. Every kind returns Unit.
 */
package app.background

import android.net.Uri
import app.core.PopUpToConfig
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class PaywallNavigator(val viewModel: NavController, val kind: Int) : (Any?) -> Any? {

    override fun invoke(scope: Any?): Any? {
        // Kinds 0, 1 and 4 call popUpTo with the same target and differ only in PopUpToConfig. The
        // rest open the paywall with a URL-encoded source tag, and any kind above 7 falls to
        // strength_tf.
        when (kind) {
            0 -> (scope as NavOptionsBuilder).popUpTo(viewModel.graph.startDestinationId, PopUpToConfig(6))
            1 -> (scope as NavOptionsBuilder).popUpTo(viewModel.graph.startDestinationId, PopUpToConfig(8))
            2 -> RouteNavigation.navigateWithPrefix("paywall?source=", Uri.encode("pair_tf"), viewModel, null, 6)
            3 -> RouteNavigation.navigateWithPrefix("paywall?source=", Uri.encode("alert_tf"), viewModel, null, 6)
            4 -> (scope as NavOptionsBuilder).popUpTo(viewModel.graph.startDestinationId, PopUpToConfig(24))
            // For kinds 5 and 7 the argument must be a String, which is appended to the tag before
            // encoding. For example, "BTC" with kind 5 gives the source detail_tf_BTC.
            5 -> RouteNavigation.navigateWithPrefix(
                "paywall?source=", Uri.encode("detail_tf_${scope as String}"), viewModel, null, 6
            )
            6 -> RouteNavigation.navigateWithPrefix("paywall?source=", Uri.encode("fib_tf"), viewModel, null, 6)
            7 -> RouteNavigation.navigateWithPrefix(
                "paywall?source=", Uri.encode("scanner_tf_${scope as String}"), viewModel, null, 6
            )
            else -> RouteNavigation.navigateWithPrefix("paywall?source=", Uri.encode("strength_tf"), viewModel, null, 6)
        }
        return Unit
    }
}
