// Stand-in name: R8's name for Compose's FontWeight; it is that class, and its R8 weight names read through.
package N0

import androidx.compose.ui.text.font.FontWeight

typealias k_2 = FontWeight

// The weight letters follow the companion's declaration order (a reading, not a certainty).
val FontWeight.Companion.c: FontWeight get() = Light
val FontWeight.Companion.d: FontWeight get() = Normal
val FontWeight.Companion.e: FontWeight get() = Medium
val FontWeight.Companion.f: FontWeight get() = SemiBold
val FontWeight.Companion.g: FontWeight get() = Bold
