// Stand-in name: kotlinx.coroutines' JobSupport parent-handle field updater under the short package the hand-driven
// flow context check reads it by; hands on to the library's own (internal) parentHandle.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

object JobSupport {
    val parentHandleUpdater = ParentHandleReader

    object ParentHandleReader {
        fun get(job: Any?): Any? = (job as kotlinx.coroutines.JobSupport).parentHandle
    }
}
