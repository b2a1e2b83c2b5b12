// Stand-in name: the compiled-form Java code's PointerInputScope (input.PointerArea), for the size it reads.
package input

import androidx.compose.ui.input.pointer.PointerInputScope

class PointerArea(private val scope: PointerInputScope) {
    /** `scope.size`, packed (the width in the upper 32 bits) */
    val size: Long get() = scope.size.packedValue
}
