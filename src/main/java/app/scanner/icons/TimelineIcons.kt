/*
 * Builds the crown icon from vector paths the first time it is asked for, then keeps it so that
 * later calls return the same ImageVector.
 */
package app.scanner.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Icons drawn by the app itself. */
object TimelineIcons {
    /**
     * Null until crown() first runs; after that it holds the built vector, and crown() returns it.
     */
    private var crown: ImageVector? = null

    /** A crown (the paid-plan mark of the tools hub cards), built once. */
    fun crown(): ImageVector = crown ?: ImageVector.Builder("Crown", 24.dp, 24.dp, 24f, 24f).apply {
        // Two closed subpaths on a 24 by 24 viewport: the crown outline with peaks at x 2, 12 and
        // 22, then a band under its base spanning y 19.5 to 21.
        path(fill = SolidColor(Color.Black)) {
            moveTo(3f, 18f)
            lineTo(2f, 7f)
            lineTo(7.5f, 11.5f)
            lineTo(12f, 4f)
            lineTo(16.5f, 11.5f)
            lineTo(22f, 7f)
            lineTo(21f, 18f)
            close()
            moveTo(3f, 19.5f)
            horizontalLineTo(21f)
            verticalLineTo(21f)
            horizontalLineTo(3f)
            close()
        }
    }.build().also { crown = it }
}
