// Stand-in name: R8's name for Compose's vector PathBuilder; each member hands on to the real one, `a` is its nodes.
package I5

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** [tag] is R8's class-merge tag; it selects nothing here. */
class u_2(tag: Int) {
    private val path = PathBuilder()

    @JvmField
    val a: List<PathNode> = path.nodes

    fun o(x: Float, y: Float) { path.moveTo(x, y) }
    fun m(x: Float, y: Float) { path.lineTo(x, y) }
    fun n(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun k(x: Float) { path.horizontalLineTo(x) }
    fun l(dx: Float) { path.horizontalLineToRelative(dx) }
    fun t(y: Float) { path.verticalLineTo(y) }
    fun u(dy: Float) { path.verticalLineToRelative(dy) }
    fun h(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun i(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun p(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
    fun q(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun g() { path.close() }
}
