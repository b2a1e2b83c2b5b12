package app.actions

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.syririx.scanner.data.model.Story

/**
 * A click on a list item, chosen by [kind]: 1 selects [item] into the state [extra] (the chat
 * message whose menu opens), 7 opens the story [item] with the nav controller [extra].
 */
class ItemAction(val item: Any?, val kind: Int, val extra: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> (extra as MutableState<Any?>).value = item
            else -> (extra as NavController).navigate("story/" + (item as Story).id)
        }
    }
}
