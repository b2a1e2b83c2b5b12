// Stand-in names: Compose's vector PathNode and its node kinds under the readable names the hand-driven code gives them
// (the first commit's VerticalTo extends the base); ImageVectorBuilder.addPath turns them into the real nodes.
package app.path

import androidx.compose.ui.graphics.vector.PathNode

/** PathNode's base; [default] is the `$default` mask of its (isCurve, isQuad) flags, both false here. */
abstract class ActivityLambda(default: Int)

class MoveToNode(@JvmField val x: Float, @JvmField val y: Float) : ActivityLambda(3)

class LineToNode(@JvmField val x: Float, @JvmField val y: Float) : ActivityLambda(3)

class RelativeLineToNode(@JvmField val dx: Float, @JvmField val dy: Float) : ActivityLambda(3)

object CloseNode : ActivityLambda(3)

/** The real node each stands for. */
internal fun realNode(node: Any?): PathNode = when (node) {
    is MoveToNode -> PathNode.MoveTo(node.x, node.y)
    is LineToNode -> PathNode.LineTo(node.x, node.y)
    is RelativeLineToNode -> PathNode.RelativeLineTo(node.dx, node.dy)
    is VerticalTo -> PathNode.VerticalTo(node.y)
    is CloseNode -> PathNode.Close
    else -> node as PathNode
}
