// Stand-in name: compose-ui's AndroidCompositionLocals_androidKt facade (which Kotlin source can't name), with `b` as R8
// named its LocalContext.
package ui

import androidx.compose.ui.platform.LocalContext

object AndroidCompositionLocals_androidKt {
    /** `LocalContext` */
    @JvmField
    val b = LocalContext
}
