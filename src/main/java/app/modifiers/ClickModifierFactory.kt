package app.modifiers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier

/**
 * A `composed` modifier factory in compiled form `(modifier, composer, changed)`: kind 4 adds a
 * click ([onClick]) and a long press ([onLongClick]).
 */
class ClickModifierFactory(
    val onLongClick: Any?,
    val kind: Int,
    val onClick: Any?,
) : (Any?, Any?, Any?) -> Any? {
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        (modifier as Modifier).combinedClickable(onLongClick = onLongClick as () -> Unit, onClick = onClick as () -> Unit)
}
