// Stand-in name: material3 components under a short package, as the hand-driven Compose code calls them.
package material

import L.composeWith
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer

object Components {
    /** `TextButton`, in the argument order of `L.w2_2.j`. */
    @JvmStatic
    fun TextButton(
        onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.ButtonColors?, x: Any?, content: Any?, composer: Composer, changed: Int,
        default: Int,
    ) = L.w2_2.j(onClick, modifier, enabled, shape, colors, x, content, composer, changed, default)

    /** `SnackbarHost(hostState)`; R8 folded the `$default` of the null modifier and snackbar. */
    @JvmStatic
    fun Host(hostState: SnackbarHostState, modifier: Any?, snackbar: Any?, composer: Composer, changed: Int) =
        composeWith(composer) { SnackbarHost(hostState) }
}
