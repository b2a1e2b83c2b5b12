// Stand-in helpers for the obfuscated material3 names in package L: run a real composable with the composer a
// hand-driven caller holds, and hand its content lambdas to real Compose (through X.ComposerBlock).
package L

import X.ComposerBlock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs [body], a real composable, inside the composition that [composer] is building. */
@Suppress("UNCHECKED_CAST")
internal fun <T> composeWith(composer: Composer, body: @Composable () -> T): T =
    (body as (Composer, Int) -> T)(composer, 0)

/** A `@Composable () -> Unit` slot: a hand-written lambda gets the wrapped composer through `X.ComposerBlock`. */
internal fun slot(content: Any?): (@Composable () -> Unit)? = content?.let { ComposerBlock.slot(it) }

/** A `@Composable S.() -> Unit` slot (Row, Column, padding receivers), handed on as [slot] does. */
internal fun <S> scopedSlot(content: Any?): @Composable S.() -> Unit = ComposerBlock.slot(content!!)

/** True when bit [slot] of a `$default` mask says the slot takes its default. */
internal fun Int.isDefault(slot: Int) = this and (1 shl slot) != 0
