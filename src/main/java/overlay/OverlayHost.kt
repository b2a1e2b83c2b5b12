package overlay

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The overlay shown over the current screen, null when none; prompts wait while one is up. */
object OverlayHost {
    val current: MutableState<Any?> = mutableStateOf(null)
}
