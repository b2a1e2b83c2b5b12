// Stand-in name: R8's `$default` constructor of Compose's DialogProperties; `real` is the properties.
package Y0

import androidx.compose.ui.window.DialogProperties

/**
 * [default] 4 leaves usePlatformDefaultWidth defaulted; R8 folded the two explicit flags, read here as a dialog
 * that back press and outside clicks do not dismiss (the forced-update dialog).
 */
class p_2(default: Int) {
    @JvmField
    val real = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
}
