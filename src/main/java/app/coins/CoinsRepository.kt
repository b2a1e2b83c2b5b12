package app.coins

import app.network.Api
import app.network.apiCall
import com.syririx.scanner.data.model.CoinsSummary
import com.syririx.scanner.data.model.SpinToken

/** The user's coins: balance, referrals, rates, spin state and history. */
class CoinsRepository(private val api: Api) {
    suspend fun summary(): CoinsSummary = apiCall { api.coinsSummary() }

    suspend fun coinsSummary(): CoinsSummary = summary()
}

/** Hands out the one-time token a wheel spin is made with. */
class SpinRepository(private val api: Api) {
    suspend fun spin(): SpinToken = apiCall { api.spinToken() }
}
