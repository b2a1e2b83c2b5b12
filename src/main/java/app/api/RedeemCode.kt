/*
 * Wraps the code in a RedeemBody for one API call; exceptions are not caught here.
 */
package app.api

import app.api.KeyedRequest
import com.syririx.scanner.data.model.RedeemBody

/** Redeems [code] through the API. */
internal class RedeemCode(private val holder: KeyedRequest, private val code: String) {
    suspend operator fun invoke(): RedeemResponse = holder.api.redeem(RedeemBody(code))
}
