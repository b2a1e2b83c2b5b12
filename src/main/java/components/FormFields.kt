/*
 * Compose inputs for the sign-up and profile forms: three single-line outlined text fields and one
 * dropdown field. The text fields keep no state of their own, so the caller owns each value and
 * must write the new text back for an edit to show. The dropdown keeps only whether its menu is
 * open. Its remembered flag is set by the box's expand callback and cleared by a dismissal or a
 * pick.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/** Date of birth as typed text (YYYY-MM-DD), the form the server keeps and compares on reset. */
@Composable
fun DateOfBirthField(value: String, onValueChange: (String) -> Unit, supportingText: String? = null) {
    // Only a numeric keyboard is asked for; nothing here filters or checks the YYYY-MM-DD form, so
    // typed text reaches onValueChange unchanged.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Date of birth (YYYY-MM-DD)") },
        supportingText = supportingText?.let { { Text(it) } },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        singleLine = true,
    )
}

/** The optional country field of the sign-up form. */
@Composable
fun OptionalField(value: String, onValueChange: (String) -> Unit, supportingText: String?) {
    // Words capitalisation only sets the keyboard's mode; the text is still passed on exactly as
    // typed.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Country (optional)") },
        supportingText = supportingText?.let { { Text(it) } },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Next),
        singleLine = true,
    )
}

/** A read-only field that opens a menu of [options]; picking one calls [onSelect]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownField(label: String, value: String, options: List<String>, onSelect: (String) -> Unit) {
    // Because the flag is remembered, the menu stays open or shut across recompositions but starts
    // closed again when the field re-enters composition.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }) {
        // Edits are dropped and readOnly is set, so the shown value changes only when the caller
        // updates it from onSelect; the menu anchor ties the menu's position to this field.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            singleLine = true,
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each option calls onSelect and then closes the menu; an empty options list opens an
            // empty menu.
            options.forEach { option ->
                DropdownMenuItem(text = { Text(option) }, onClick = { onSelect(option); expanded = false })
            }
        }
    }
}

/** The profile's phone number. */
@Composable
fun PhoneField(value: String, onValueChange: (String) -> Unit) {
    // The phone keyboard is a hint only; the number is neither formatted nor checked.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Phone") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
        singleLine = true,
    )
}
