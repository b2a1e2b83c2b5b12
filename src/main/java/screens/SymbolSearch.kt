package screens

import P.q_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.Localizer
import app.theme.AppColors

/** The one-line search field of SmcContentLambda kind 2. */
object SearchFields {
    fun SearchField(text: String, onTextChange: (Any?) -> Any?, modifier: Modifier, composer: q_2, changed: Int) = composer.compose {
        OutlinedTextField(text, { onTextChange(it) }, modifier, singleLine = true, placeholder = { Text(Localizer.localize("Search")) })
    }
}

/** The symbols the symbol search (SmcContentLambda kind 1) filters, as (symbol, name) pairs. */
object SymbolCatalog {
    /** No code fills this catalogue (nothing builds kind 1), so it holds no symbols. */
    val symbols: List<Pair<String, String>> = emptyList()
}

/**
 * The symbol search's result rows: each of [matches] (symbol, name) as a row that hands its pair to [onPick]. [filter]
 * and [query] are the search text and its state, which the rows do not read.
 */
class SymbolListContent(
    private val filter: String,
    private val matches: List<Any?>,
    private val onPick: (Any?) -> Any?,
    private val query: MutableState<*>,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(matches) { match ->
            val pair = match as Pair<*, *>
            Column(Modifier.fillMaxWidth().clickable { onPick(pair) }.padding(vertical = 8.dp)) {
                Text(pair.first.toString())
                Text(pair.second.toString(), color = AppColors.muted, fontSize = 12.sp)
            }
        }
        return Unit
    }
}
