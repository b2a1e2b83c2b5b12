/*
 * Passes the three strings to the API submit call in constructor order and returns its result
 * unchanged.
 */
package app.api

import app.api.KeyedRequest

internal class SubmitRequest(
    private val holder: KeyedRequest,
    private val first: String,
    private val second: String,
    private val third: String,
) {
    suspend operator fun invoke() = holder.api.submit(first, second, third)
}
