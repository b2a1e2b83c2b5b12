package app.scanner.ui

import app.alert.AlertContext as AppContainer

class SummaryLoader(
    @JvmField val container: AppContainer,
) {
    /**
     * A suspend pass-through. Any exception from summary() reaches the caller unchanged.
     */
    suspend fun invoke() = container.coinsRepository.summary()
}
