// Stand-in names: the compiled-form code's names (under app.runtime) for Composer.Empty, Updater.set, and the
// `key` lambda `items(list, key)` builds; each hands on to the real runtime.
package app.runtime

import P.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ComposerKt {
    /** `Composer.Empty` */
    @JvmField
    val ComposerEmpty: Any = Composer.Empty
}

object Updater {
    /** `Updater(composer).set(value, setter)` */
    @JvmStatic
    fun set(composer: Composer, setter: Function2<*, *, Unit>, value: Any?) = d_2.V(composer, setter, value)
}

/** The key of item [index]: the selector applied to that element (the adapter `items(list, key)` builds). */
class KeyAtIndex(private val selector: Function1<*, *>, private val kind: Int, private val list: List<*>) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (selector as (Any?) -> Any)(list[index])
}

/** `rememberComposableLambda(key, tracked, block)` called with the caller's Composer; [block] runs with the runtime's Composer. */
@Suppress("UNCHECKED_CAST")
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): androidx.compose.runtime.internal.ComposableLambda =
    ((@Composable { androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block) }) as
        (Composer, Int) -> androidx.compose.runtime.internal.ComposableLambda)(composer, 0)
