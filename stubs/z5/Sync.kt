// Stand-in names: R8's names for kotlinx.coroutines' mutex (c_2: its owner field through the updater `g`, unlock `f`),
// the mutex owner wrapper (b_2) and the semaphore (g_2: `b` releases a permit), as a merged lambda class reaches them.
package z5

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class c_2(private val mutex: Mutex) {
    @Volatile
    @JvmField
    var owner: Any? = null

    fun f(owner: Any?) = mutex.unlock(owner)

    companion object {
        @JvmField
        val g: AtomicReferenceFieldUpdater<c_2, Any?> = AtomicReferenceFieldUpdater.newUpdater(c_2::class.java, Any::class.java, "owner")
    }
}

class b_2

class g_2(private val semaphore: Semaphore) {
    fun b() = semaphore.release()
}
