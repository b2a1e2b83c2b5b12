package app.scanner.sync

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.syririx.scanner.MainActivity

/**
 * Runs the periodic check loop while the activity is at least STARTED; the
 * block is cancelled when the activity stops and started again when it starts.
 */
class LifecycleStartCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        // Suspends until the lifecycle is destroyed.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Passing the block's scope lets the loop stop when the activity leaves STARTED.
            PeriodicPlanCheckCoroutine(activity).run(this)
        }
    }
}
