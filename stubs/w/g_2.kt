// Stand-in names: the LazyListScope list builders the hand-driven Compose code calls: `Y` as an extension, and `X`
// (R8's static `g_2.X`) beside it.
@file:Suppress("UNCHECKED_CAST")

package w

import X.ComposerBlock
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** `scope.item(key, content = content)`; mask bit 1 leaves the key to its default. */
fun X(scope: LazyListScope, key: Any?, content: Any, mask: Int) =
    scope.item(key = if (mask and 1 != 0) null else key, content = ComposerBlock.slot<@Composable LazyItemScope.() -> Unit>(content))

/** `items(count, key, contentType, itemContent)` */
fun LazyListScope.Y(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) = items(
    count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, ComposerBlock.slot<@Composable LazyItemScope.(Int) -> Unit>(itemContent),
)
