/*
 * Turns an offer tap into navigation and can be used wherever a () -> Unit is expected. Kinds 0 to
 * 3 open the paywall tagged with source; other kinds route by source.
 */
package app.promo

import android.net.Uri
import androidx.navigation.NavController
import app.background.openRoute

class OfferNavigationAction(
    val kind: Int,
    val source: String,
    val navigator: NavController,
) : () -> Unit {
    /**
     * Defaults kind to 4, which takes the source-routing branch.
     */
    constructor(source: String, navigator: NavController) : this(4, source, navigator)

    override fun invoke() {
        when (kind) {
            // Paywall opened with the caller's source tag
            0, 1, 2, 3 -> navigator.navigate("paywall?source=" + Uri.encode(source))
            else -> when (source) {
                "best" -> openRoute(source, navigator)
                else -> when {
                    // "best" or any source containing "scanner" goes through openRoute; anything
                    // else is navigated to as a route string.
                    source.contains("scanner") -> openRoute(source, navigator)
                    else -> navigator.navigate(source)
                }
            }
        }
    }
}
