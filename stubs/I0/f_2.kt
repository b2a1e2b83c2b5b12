// Stand-in name: R8's `$default` constructor of Compose's AnnotatedString, called as `I0.f_2(text, null, 6)`.
package I0

import androidx.compose.ui.text.AnnotatedString

/** `AnnotatedString(text)`; the span lists are defaulted. */
fun f_2(text: String, spanStyles: List<*>?, default: Int): AnnotatedString = AnnotatedString(text)
