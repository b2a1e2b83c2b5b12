// Stand-in name: R8's name for material3's ColorScheme; it is that class, and its R8 field names read through.
package L

import androidx.compose.material3.ColorScheme

typealias U_2 = ColorScheme

/** `background` (14th field). */
val ColorScheme.n: Long get() = background.value.toLong()

/** `onSurface` (17th field). */
val ColorScheme.q: Long get() = onSurface.value.toLong()
