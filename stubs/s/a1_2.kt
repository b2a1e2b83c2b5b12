// Stand-in name: foundation's TapGestureDetectorKt as the code calls it (R8 pruned onLongPress and onPress).
package s

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import geometry.Point

object a1_2 {
    /** `scope.detectTapGestures(onDoubleTap, onTap = onTap)`; the tap's offset goes to onTap as a [Point]. */
    @JvmStatic
    suspend fun d(scope: PointerInputScope, onDoubleTap: ((Offset) -> Unit)?, onTap: (Point) -> Any?) =
        scope.detectTapGestures(onDoubleTap = onDoubleTap, onTap = { onTap(Point(it.packedValue)) })
}
