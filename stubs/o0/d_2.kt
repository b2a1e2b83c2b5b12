// Stand-in name: R8's name for Compose's ImageVector.Builder with the material-icon preset (24 dp, 24x24 viewport).
package o0

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

open class d_2(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    /** `build()`. */
    fun b(): e = e(builder.build())

    companion object {
        /** `builder.addPath(pathData = nodes, fill = fill)`, the other path settings defaulted as `materialPath` does. */
        @JvmStatic
        fun a(builder: d_2, nodes: List<PathNode>, fill: app.colorspace.U_2) {
            builder.builder.addPath(pathData = nodes, fill = fill.real)
        }
    }
}
