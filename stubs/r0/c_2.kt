// Stand-in name: an R8-merged holder: collectAsState, the "Premium" badge icon, Size(width, height).
package r0

import L.composeWith
import P.q_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.StateFlow

object c_2 {
    /** `stateFlow.collectAsState()`. */
    @JvmStatic
    fun <T> m(stateFlow: StateFlow<T>, composer: q_2): State<T> = composeWith(composer.real) { stateFlow.collectAsState() }

    /** The "Premium" badge: the icon R8 kept is not identifiable, so this is the plain filled star. */
    @JvmStatic
    fun w(): ImageVector = Icons.Filled.Star

    /** `Size(width, height)`, packed. */
    @JvmStatic
    fun e(width: Float, height: Float): Long = Size(width, height).packedValue
}
