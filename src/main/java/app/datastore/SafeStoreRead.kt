/*
 * Reads the state from memory, turning any throwable into a StoreFailure; the result is always
 * paired with true.
 */
package app.datastore

suspend fun StoreRepository.safeStoreRead() = try {
    readState(useMemory = true)
} catch (cause: Throwable) {
    val version = stateProvider().currentIndex()
    StoreFailure(cause, version)
}.let { service ->
    Pair(service, true)
}
