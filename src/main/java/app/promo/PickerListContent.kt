package app.promo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The option lists of the filter screens' pickers (FilterScreenContent kinds 0 and 2), as LazyColumn content. Kind 0:
 * every option, the selected one bold; a tap hands it to [onSelect] and closes the picker ([visible]). Kind 2 (the
 * four-argument form): the options containing [query] (case ignored), those in [checked] ticked; a tap hands it on.
 */
@Suppress("UNCHECKED_CAST")
class PickerListContent private constructor(
    private val options: List<*>,
    private val onSelect: Function1<*, *>,
    private val selected: Any?,
    private val visible: MutableState<*>?,
    private val checked: List<*>,
    private val query: String,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    constructor(options: List<*>, onSelect: Function1<*, *>, selected: String?, visible: MutableState<*>, kind: Int) :
        this(options, onSelect, selected, visible, emptyList<Any>(), "", kind)

    constructor(options: List<*>, checked: List<*>, query: String, onSelect: Function1<*, *>) :
        this(options, onSelect, null, null, checked, query, 2)

    override fun invoke(scope: LazyListScope) {
        val shown = if (kind == 2) options.filter { it.toString().contains(query, ignoreCase = true) } else options
        scope.items(shown) { option ->
            Row(
                Modifier.fillMaxWidth().clickable {
                    (onSelect as (Any?) -> Any?)(option)
                    (visible as MutableState<Any?>?)?.value = false
                }.padding(vertical = 10.dp),
            ) {
                val on = option == selected || option in checked
                Text(option.toString(), Modifier.weight(1f), fontWeight = if (on) FontWeight.Bold else null)
                if (kind == 2 && on) Text("✓", color = AppColors.accent)
            }
        }
    }
}

/** A filter screen block drawn in place, as a dialog's slot calls it (the language picker, kind 7). */
@Composable
operator fun FilterScreenContent.invoke() {
    invoke(P.q_2(currentComposer), 0)
}
