// Stand-in names: the obfuscated names the code gives compose-ui's ClipboardManager (type aliases of the real one);
// `a` hands on to setText.
@file:Suppress("DEPRECATION")

package A0

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

typealias G0_2 = ClipboardManager

typealias i_2 = ClipboardManager

/** `setText(text)` */
fun i_2.a(text: AnnotatedString) = setText(text)
