/*
 * Calls container.coinsRepository.summary() and returns its result, suspending until that call
 * completes.
 */
package app.scanner.ui

import app.alert.AlertContext

class SummaryLoader(
    @JvmField val container: AlertContext,
) {
    suspend fun invoke() = container.coinsRepository.summary()
}
