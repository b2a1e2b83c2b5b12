package app.scanner.ui

import android.content.Context
import app.promo.UiComponents
import com.syririx.scanner.data.model.CoinsSummary
import com.syririx.scanner.data.model.Exchange

/** Opens the support chat named in the coins summary. */
fun openSupportChat(context: Context, summary: CoinsSummary) = UiComponents.openUrl(context, summary.supportUrl)

/** Opens the exchange's sign-up page. */
fun openExchangeSignUp(context: Context, exchange: Exchange) = UiComponents.openUrl(context, exchange.url)
