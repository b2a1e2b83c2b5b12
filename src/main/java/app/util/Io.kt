package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [block] on the IO dispatcher. */
suspend fun <T> runOnIo(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
