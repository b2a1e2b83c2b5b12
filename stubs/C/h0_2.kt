// Stand-in name: KeyboardOptions' constructor with defaults, as the hand-driven Compose code calls it with the value
// classes' int codes; mask bits mark the parameters left to their defaults (capitalization 1, keyboardType 4,
// imeAction 8, in declaration order).
package C

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/** `KeyboardOptions(capitalization, keyboardType, imeAction)` */
fun h0_2(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions = KeyboardOptions(
    capitalization = if (mask and 1 != 0) KeyboardCapitalization.Unspecified else capitalizations[capitalization],
    keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else keyboardTypes[keyboardType],
    imeAction = if (mask and 8 != 0) ImeAction.Unspecified else imeActions[imeAction],
)

/** By code: None 0, Characters 1, Words 2, Sentences 3. */
private val capitalizations = KeyboardCapitalization.run { listOf(None, Characters, Words, Sentences) }

/** By code: Unspecified 0, Text 1 … Decimal 9. */
private val keyboardTypes = KeyboardType.run {
    listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)
}

/** By code: None 0, Default 1, Go 2, Search 3, Send 4, Previous 5, Next 6, Done 7. */
private val imeActions = ImeAction.run { listOf(None, Default, Go, Search, Send, Previous, Next, Done) }
