// Stand-in name: foundation's LazyRow in the compiled form the home markets row calls it by
// (`scrollingRow(state, modifier, padding, arrangement, alignment, fling, reverse, content, composer, changed, default)`).
package containers

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object AppContainer {
    /** `LazyRow(…)`; null slots take the library's defaults. */
    @Suppress("UNCHECKED_CAST")
    fun scrollingRow(
        state: LazyListState?, modifier: Modifier?, contentPadding: PaddingValues, arrangement: Arrangement.Horizontal,
        alignment: Alignment.Vertical?, fling: FlingBehavior?, reverse: Boolean, content: Any?,
        composer: P.q_2, changed: Int, default: Int,
    ) = composer.compose {
        LazyRow(
            modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding, reverse, arrangement,
            alignment ?: Alignment.Top, fling ?: ScrollableDefaults.flingBehavior(), true,
            content = content as LazyListScope.() -> Unit,
        )
    }
}
