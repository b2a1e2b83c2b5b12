/*
 * Fetches the 24 h tickers of a fixed set of crypto pairs from the exchange's public REST API and
 * shows them in a card. OfflinePricesCard starts one load when it enters composition.
 * ExchangePrices.top runs the blocking OkHttp call on the IO dispatcher, turns the JSON array into
 * PriceItems and sorts them into the symbols list's order. The card keeps the prices and a failure
 * flag in remembered state and hands both to offlineCardContent.
 */
package app.promo

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** Top crypto prices straight from the exchange's public 24 h ticker, for when the app's server is unreachable. */
object ExchangePrices {
    /** The exchange's public REST address. */
    var baseUrl = "https://api.binance.com/"

    /**
     * This list is sent as the request's JSON-array symbols parameter, and the results are sorted
     * back into its order.
     */
    private val symbols = listOf("BTCUSDT", "ETHUSDT", "BNBUSDT", "SOLUSDT", "XRPUSDT", "PAXGUSDT")
    private val client = OkHttpClient()

    suspend fun top(): List<PriceItem> = withContext(Dispatchers.IO) {
        // Uri.encode percent-encodes the array's brackets, quotes and commas for the query string.
        val url = baseUrl + "api/v3/ticker/24hr?symbols=" + Uri.encode(Gson().toJson(symbols))
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            // Prices and percentages arrive as JSON strings, so each is read as a string and
            // parsed to Double.
            JsonParser.parseString(response.body!!.string()).asJsonArray.map { it.asJsonObject }
                .map { PriceItem(it["symbol"].asString, it["lastPrice"].asString.toDouble(), it["priceChangePercent"].asString.toDouble()) }
                .sortedBy { symbols.indexOf(it.symbol) }
        }
    }
}

/** The offline card: loads the exchange's prices once and lists them, or says it couldn't. */
@Composable
fun OfflinePricesCard() {
    val prices = remember { mutableStateOf(emptyList<PriceItem>()) }
    val failed = remember { mutableStateOf(false) }
    // Keyed on Unit, the load runs once each time the card enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        try {
            prices.value = ExchangePrices.top()
        } catch (e: IOException) {
            failed.value = true
        }
    }
    // The state holders themselves are passed, not their values, so the content updates when the
    // load finishes or fails.
    Card(Modifier.padding(horizontal = 16.dp), content = offlineCardContent(prices, failed))
}
