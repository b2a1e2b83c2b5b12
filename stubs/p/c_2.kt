// Stand-in name: R8's name for Compose's Animatable<Float, AnimationVector1D>; it is that type.
package p

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

typealias c_2 = Animatable<Float, AnimationVector1D>

/** `isRunning`. */
fun Animatable<Float, AnimationVector1D>.e(): Boolean = isRunning
