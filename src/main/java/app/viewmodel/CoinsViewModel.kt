package app.viewmodel

import androidx.navigation.NavController

/** What the coins cards open. */
class CoinsViewModel(private val nav: NavController) {
    /** Opens Rewards & Referral. */
    fun openRewards() = nav.navigate("rewards")
}
