// Stand-in name: material3's ScaffoldKt as R8 named it. `a` is `Scaffold`, run on the real library.
package L

import P.q_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object C2_2 {
    /** `Scaffold`; the FAB position (slot 5) is always defaulted. */
    @JvmStatic
    fun a(
        modifier: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?, content: Any?, composer: q_2,
        changed: Int, default: Int,
    ) = composeWith(composer.real) {
        val d = default
        val container = if (d.isDefault(6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
        // The changed argument is ignored here. The compiled material3 Scaffold reads its changed
        // flags to skip parameters that have not changed.
        Scaffold(
            modifier = if (d.isDefault(0)) Modifier else modifier as Modifier,
            topBar = (if (d.isDefault(1)) null else slot(topBar)) ?: {},
            bottomBar = (if (d.isDefault(2)) null else slot(bottomBar)) ?: {},
            snackbarHost = (if (d.isDefault(3)) null else slot(snackbarHost)) ?: {},
            floatingActionButton = (if (d.isDefault(4)) null else slot(floatingActionButton)) ?: {},
            containerColor = container,
            contentColor = if (d.isDefault(7)) contentColorFor(container) else Color(contentColor.toULong()),
            contentWindowInsets = if (d.isDefault(8)) ScaffoldDefaults.contentWindowInsets else contentWindowInsets!!,
            content = scopedSlot<PaddingValues>(content),
        )
    }
}
