/*
 * Provides one-argument callbacks for screens, where kind picks the behaviour and the three
 * untyped fields are cast to whatever that branch needs. Kinds 0 and 2 fill the LazyListScope
 * passed as the argument with keyed, typed items. Kind 1 and the default launch coroutines on the
 * CoroutineScope held in source.
 */
package app.scanner.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.entries.EntryRowContent
import app.journal.EntryKey
import app.layout.ContentTypeAtIndex
import app.lazy.ItemContentTypeAtIndex
import app.navigation.ScreenNavigator
import app.runtime.KeyAtIndex
import app.alert.AlertContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Single-argument callbacks of the screens; [kind] selects which one runs. */
class SpinScreenLambda(
    private val kind: Int,
    private val source: Any?,
    private val owner: Any?,
    private val state: Any?,
) : (Any?) -> Unit {

    /**
     * Builds kind 2; navigator goes into owner and listState into state, the order the casts in
     * branch 2 expect.
     */
    constructor(stats: JournalStats, listState: MutableState<*>, navigator: ScreenNavigator) :
        this(2, stats, navigator, listState)

    /**
     * A kind paired with fields or an argument of the wrong types fails with a ClassCastException
     * at the first cast that does not match.
     */
    override operator fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val entries = source as List<*>
                val selection = owner as State<*>
                val dialogState = state as MutableState<*>
                val scope = obj as LazyListScope
                val keySelector = EntryKey(25)
                val size = entries.size
                val key = KeyAtIndex(keySelector, 23, entries)
                val contentType = ContentTypeAtIndex(13, entries)
                val content = EntryRowContent(entries, selection, dialogState, 2)
                scope.items(size, key, contentType) { index -> content(this, index) }
            }

            1 -> {
                val scope = source as CoroutineScope
                val context = owner as AlertContext
                val id = state as String
                val enabled = obj as Boolean
                scope.launch(block = LoginLambda(context, id, enabled, null))
            }

            2 -> {
                val stats = source as JournalStats
                val listState = state as MutableState<*>
                val navigator = owner as ScreenNavigator
                val scope = obj as LazyListScope
                // The stats header is added as a single item before the list items, so it stays at
                // the top of the list.
                scope.item { ComposeScope(stats, 1)(this) }
                // listState is read when the callback runs, so the items reflect its value at that
                // moment.
                val items = listState.value as List<*>
                val keySelector = ResultMapper(4)
                val size = items.size
                val key = ItemKeyAtIndex(keySelector, 0, items)
                val contentType = ItemContentTypeAtIndex(9, items)
                val content = ItemContentRenderer(items, navigator, 1)
                scope.items(size, key, contentType) { index -> content(this, index) }
            }

            else -> {
                val scope = source as CoroutineScope
                val context = owner as AlertContext
                @Suppress("UNCHECKED_CAST")
                val selected = state as MutableState<Any?>
                val id = obj as String
                scope.launch(block = HoldingDeleteSuspend(context, id, null))
                // The selection is cleared right after launch, without waiting for the delete
                // coroutine to finish.
                selected.value = null
            }
        }
    }
}
