// Stand-in helpers for the obfuscated material3 names in package L: run a real composable with the composer a
// hand-driven caller holds, and hand its content lambdas to real Compose.
package L

import P.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Runs [body], a real composable, inside the composition that [composer] is building. */
@Suppress("UNCHECKED_CAST")
internal fun <T> composeWith(composer: Composer, body: @Composable () -> T): T =
    (body as (Composer, Int) -> T)(composer, 0)

/**
 * A `@Composable () -> Unit` slot: a real composable lambda (as `X.f_2.b` and the compiled singletons make)
 * passes through; a hand-written lambda is called with the composer wrapped as `P.q_2`.
 */
@Suppress("UNCHECKED_CAST")
internal fun slot(content: Any?): (@Composable () -> Unit)? = when (content) {
    null -> null
    is ComposableLambda -> content as @Composable () -> Unit
    else -> { { (content as (Any?, Any?) -> Any?)(q_2(currentComposer), 0) } }
}

/** A `@Composable S.() -> Unit` slot (Row, Column, padding receivers), chosen as [slot] does. */
@Suppress("UNCHECKED_CAST")
internal fun <S> scopedSlot(content: Any?): @Composable S.() -> Unit = when (content) {
    is ComposableLambda -> content as @Composable S.() -> Unit
    else -> { { (content as (Any?, Any?, Any?) -> Any?)(this, q_2(currentComposer), 0) } }
}

/** True when bit [slot] of a `$default` mask says the slot takes its default. */
internal fun Int.isDefault(slot: Int) = this and (1 shl slot) != 0
