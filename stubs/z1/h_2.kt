// Stand-in name: R8's name for androidx.navigation's NavArgumentBuilder; its R8 fields read through.
package z1

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

typealias h_2 = NavArgumentBuilder

/** The argument being built (R8's field for the inner NavArgument.Builder; the outer builder sets the same). */
val NavArgumentBuilder.a: NavArgumentBuilder get() = this

/** `type`. */
var NavArgumentBuilder.c: NavType<*>
    get() = type
    set(value) { type = value }

/** `defaultValue`. */
var NavArgumentBuilder.d: Any?
    get() = defaultValue
    set(value) { defaultValue = value }

/** `nullable` (read from R8's field letters; "default value present" is the other reading, and `d` sets that). */
var NavArgumentBuilder.b: Boolean
    get() = nullable
    set(value) { nullable = value }
