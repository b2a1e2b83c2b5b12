/*
 * Wraps market content in a composable lambda whose layout depends on which public constructor
 * built it. Kind 0 draws MarketContent directly, and kind 1 adds a banner.
 */
package app.background

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.components.MarketBanner

class MarketSection private constructor(
    private val navController: NavHostController,
    private val market: String?,
    private val kind: Int
) : @Composable () -> Unit {
    // The first argument is not used.
    constructor(ignored: Int, market: String?, navController: NavHostController) : this(navController, market, 0)

    constructor(market: String?, navController: NavHostController) : this(navController, market, 1)

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> MarketContent(navController, market)
            else -> Column {
                val listed = marketOptions.any { it.id == market }
                // Any non-null market outside excludedMarkets gets the banner. An unlisted
                // market's banner uses the modifier from b0.a_2.a, and a listed one uses a plain
                // Modifier.
                if (market != null && market !in excludedMarkets) {
                    MarketBanner(if (!listed) b0.a_2.a(Modifier, v.H(3, 4)) else Modifier, true)
                }
                // An unlisted market shows at most the banner, never MarketContent.
                if (listed) {
                    MarketContent(navController, market)
                }
            }
        }
    }
}
