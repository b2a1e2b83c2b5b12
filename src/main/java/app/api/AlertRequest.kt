/*
 * Creates a server-side alert by packing the constructor's symbol, level, direction, note and
 * optional price into one AlertBody.
 */
package app.api

import app.repository.SessionRepository
import com.syririx.scanner.data.model.AlertBody

class AlertRequest(
    private val api: SessionRepository,
    private val symbol: String,
    private val level: String,
    private val direction: String,
    private val note: String,
    private val price: Double?,
) {
    suspend operator fun invoke(): Any? =
        api.getApiService().createAlert(AlertBody(symbol, level, direction, note, price))
}
