package app.scanner.ui

import di.AppContainer

class SummaryLoader(
    @JvmField val container: AppContainer,
) {
    /**
     * A suspend pass-through. Any exception from summary() reaches the caller unchanged.
     */
    suspend fun invoke() = container.coinsRepository.summary()
}
