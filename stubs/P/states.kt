// Stand-in names: the obfuscated names the hand-driven Compose code gives the runtime's state types, as type aliases of
// the real ones (values built by the runtime are cast to them; most callers write the states bare, so they hold Any?);
// e0_2's members hand on to MutableIntState.
package P

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

typealias a0_2 = MutableState<Any?>

typealias U0_2 = State<Any?>

typealias e0_2 = MutableIntState

typealias f0_2 = MutableLongState

typealias k0_2 = CompositionLocalMap

/** `intValue` */
fun e0_2.e(): Int = intValue

/** `intValue = value` */
fun e0_2.f(value: Int) {
    intValue = value
}
