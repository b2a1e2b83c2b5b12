// Stand-in name: material3's OutlinedTextFieldKt as R8 named it. `b` is the String `OutlinedTextField`, run on
// the real library.
package L

import P.q_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object f2_2 {
    /**
     * `OutlinedTextField(value, …)`. R8 pruned suffix and supportingText (slots 11, 12) and one of shape/colors
     * (`x`, slots 21/22); all three are always defaulted. [default] keeps the real slot numbering.
     */
    @JvmStatic
    fun b(
        value: String?, onValueChange: Function1<*, *>, modifier: Any?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
        isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: Any?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, x: Any?, composer: q_2, changed: Int, changed1: Int, default: Int,
    ) = b(
        value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
        prefix, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
        interactionSource, x, composer.real, changed, changed1, default,
    )

    /**
     * Here x and both changed masks are ignored. Shape and colors always come from
     * OutlinedTextFieldDefaults, and suffix and supportingText stay unset. The real
     * OutlinedTextField would use whatever shape and colors it is given.
     */
    @JvmStatic
    fun b(
        value: String?, onValueChange: Function1<*, *>, modifier: Any?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
        isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: Any?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, x: Any?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = composeWith(composer) {
        val d = default
        val single = !d.isDefault(17) && singleLine
        @Suppress("UNCHECKED_CAST")
        val onChange = onValueChange as (String) -> Any?
        OutlinedTextField(
            value = value!!,
            onValueChange = { onChange(it) },
            modifier = if (d.isDefault(2)) Modifier else modifier as Modifier,
            enabled = d.isDefault(3) || enabled,
            readOnly = !d.isDefault(4) && readOnly,
            textStyle = if (d.isDefault(5)) LocalTextStyle.current else textStyle!!,
            label = if (d.isDefault(6)) null else slot(label),
            placeholder = if (d.isDefault(7)) null else slot(placeholder),
            leadingIcon = if (d.isDefault(8)) null else slot(leadingIcon),
            trailingIcon = if (d.isDefault(9)) null else slot(trailingIcon),
            prefix = if (d.isDefault(10)) null else slot(prefix),
            isError = !d.isDefault(13) && isError,
            visualTransformation = if (d.isDefault(14)) VisualTransformation.None else visualTransformation!!,
            keyboardOptions = if (d.isDefault(15)) KeyboardOptions.Default else keyboardOptions as KeyboardOptions,
            keyboardActions = if (d.isDefault(16)) KeyboardActions.Default else keyboardActions!!,
            singleLine = single,
            maxLines = if (d.isDefault(18)) (if (single) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (d.isDefault(19)) 1 else minLines,
            interactionSource = if (d.isDefault(20)) null else interactionSource,
            shape = OutlinedTextFieldDefaults.shape,
            colors = OutlinedTextFieldDefaults.colors(),
        )
    }
}
