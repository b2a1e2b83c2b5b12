// Stand-in name: R8-merged static functions of compose-runtime as the hand-driven Compose code calls them; each hands
// on to the real runtime function (Updater.set, updateChangedFlags, mutableStateOf, LaunchedEffect, collectAsState …).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package P

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object d_2 {
    /** `Updater(composer).set(value, setter)`: sets a node property when it is new or changed. */
    @JvmStatic
    fun V(composer: q_2, setter: Function2<*, *, Unit>, value: Any?) = V(composer.real, setter, value)

    /** [V] as the compiled-form code calls it, with the runtime's own Composer. */
    @JvmStatic
    fun V(composer: Composer, setter: Function2<*, *, Unit>, value: Any?) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)

    /** `updateChangedFlags(flags)` */
    @JvmStatic
    fun Z(flags: Int): Int = updateChangedFlags(flags)

    /** `mutableStateOf(value, policy)` */
    @JvmStatic
    fun O(value: Any?, policy: SnapshotMutationPolicy<*>): MutableState<Any?> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>)

    /** `mutableIntStateOf(value)` */
    @JvmStatic
    fun M(value: Int): MutableIntState = mutableIntStateOf(value)

    /** `LaunchedEffect(key1, block)` */
    @JvmStatic
    fun f(composer: q_2, block: Function2<*, *, *>, key1: Any?) =
        composer.compose { LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit) }

    /** `LaunchedEffect(key1, key2, block)` */
    @JvmStatic
    fun g(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: q_2) =
        composer.compose { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }

    /** `createCompositionCoroutineScope(EmptyCoroutineContext, composer)` (the start of `rememberCoroutineScope()`) */
    @JvmStatic
    fun A(composer: q_2): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer.real)

    /** `flow.collectAsState(initial, context)`; [default] 2 leaves the context to its default. */
    @JvmStatic
    fun w(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: q_2, changed: Int, default: Int): State<Any?> =
        composer.compose {
            (flow as Flow<Any?>).collectAsState(initial, if (default and 2 != 0) EmptyCoroutineContext else context!!)
        }
}
