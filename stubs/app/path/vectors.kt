// Stand-in names: Compose's ImageVector.Builder, DefaultFillType and ImageVector under their readable
// names; the same as o0.d_2, o0.y_2 and o0.e.
package app.path

import androidx.compose.ui.graphics.vector.ImageVector

class ImageVectorBuilder(name: String, autoMirror: Boolean) : o0.d_2(name, autoMirror) {
    /** `build()`. */
    fun build(): VectorImage = VectorImage(b().real)

    companion object {
        /** `addPath(pathData = nodes, fill = brush)`, the nodes given as the readable node kinds. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<*>, brush: app.colorspace.U_2) =
            o0.d_2.a(builder, nodes.map(::realNode), brush)
    }
}

object ImageVectorDefaults {
    @JvmField
    val fillType: Int = o0.y_2.a
}

class VectorImage(real: ImageVector) : o0.e(real)
