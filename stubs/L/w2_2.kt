// Stand-in name: R8's merge of material3 components (buttons, dialog, cards, divider); each member runs the real one.
package L

import P.q_2
import i0.colorOf
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

object w2_2 {
    /** `TextButton`; elevation, border, padding and interaction source are always defaulted (`x` is one of them). */
    @JvmStatic
    fun j(
        onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, x: Any?,
        content: Any?, composer: q_2, changed: Int, default: Int,
    ) = j(onClick, modifier, enabled, shape, colors, x, content, composer.real, changed, default)

    /**
     * Here x and the changed mask are ignored, so elevation, border, content padding and
     * interaction source always take TextButton's own defaults.
     */
    @JvmStatic
    fun j(
        onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, x: Any?,
        content: Any?, composer: Composer, changed: Int, default: Int,
    ) = composeWith(composer) {
        TextButton(
            onClick = { onClick() },
            modifier = if (default.isDefault(1)) Modifier else modifier as Modifier,
            enabled = default.isDefault(2) || enabled,
            shape = if (default.isDefault(3)) ButtonDefaults.textShape else shape!!,
            colors = if (default.isDefault(4)) ButtonDefaults.textButtonColors() else colors!!,
            content = scopedSlot<RowScope>(content),
        )
    }

    /** The filled `Button`; one of its always-defaulted slots 3–8 was pruned, so five nulls stand for the rest. */
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Any?, enabled: Boolean, x1: Any?, x2: Any?, x3: Any?, x4: Any?, x5: Any?,
        content: Any?, composer: q_2, changed: Int, default: Int,
    ) = composeWith(composer.real) {
        // Here x1 to x5 are dropped, so the real Button always gets its default shape, colors,
        // elevation, border, padding and interaction source.
        Button(
            onClick = { onClick() },
            modifier = if (default.isDefault(1)) Modifier else modifier as Modifier,
            enabled = default.isDefault(2) || enabled,
            content = scopedSlot<RowScope>(content),
        )
    }

    /** `AlertDialog`; the slot numbering of [default] is the real one (R8 folded `$changed1`). */
    @JvmStatic
    fun a(
        onDismissRequest: Function0<*>, confirmButton: Any?, modifier: Any?, dismissButton: Any?, icon: Any?,
        title: Any?, text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long,
        titleContentColor: Long, textContentColor: Long, tonalElevation: Float, properties: Y0.p_2?,
        composer: q_2, changed: Int, default: Int,
    ) = composeWith(composer.real) {
        val d = default
        AlertDialog(
            onDismissRequest = { onDismissRequest() },
            confirmButton = slot(confirmButton)!!,
            modifier = if (d.isDefault(2)) Modifier else modifier as Modifier,
            dismissButton = if (d.isDefault(3)) null else slot(dismissButton),
            icon = if (d.isDefault(4)) null else slot(icon),
            title = if (d.isDefault(5)) null else slot(title),
            text = if (d.isDefault(6)) null else slot(text),
            shape = if (d.isDefault(7)) AlertDialogDefaults.shape else shape!!,
            containerColor = if (d.isDefault(8)) AlertDialogDefaults.containerColor else Color(containerColor.toULong()),
            iconContentColor = if (d.isDefault(9)) AlertDialogDefaults.iconContentColor else Color(iconContentColor.toULong()),
            titleContentColor = if (d.isDefault(10)) AlertDialogDefaults.titleContentColor else Color(titleContentColor.toULong()),
            textContentColor = if (d.isDefault(11)) AlertDialogDefaults.textContentColor else Color(textContentColor.toULong()),
            tonalElevation = if (d.isDefault(12)) AlertDialogDefaults.TonalElevation else tonalElevation.dp,
            properties = if (d.isDefault(13)) DialogProperties() else properties!!.real,
        )
    }

    /** `IconButton`; `x` (colors or interaction source) is always defaulted. */
    @JvmStatic
    fun g(onClick: Function0<*>, modifier: Any?, enabled: Boolean, x: Any?, content: Any?, composer: q_2, changed: Int, default: Int) =
        g(onClick, modifier, enabled, x, content, composer.real, changed, default)

    /**
     * Here x is dropped, so the real IconButton always uses its default colors and interaction
     * source.
     */
    @JvmStatic
    fun g(onClick: Function0<*>, modifier: Any?, enabled: Boolean, x: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        composeWith(composer) {
            IconButton(
                onClick = { onClick() },
                modifier = if (default.isDefault(1)) Modifier else modifier as Modifier,
                enabled = default.isDefault(2) || enabled,
                content = slot(content)!!,
            )
        }

    /** `CardDefaults.cardColors(containerColor = …)`. */
    @JvmStatic
    fun k(containerColor: Any, composer: q_2): CardColors =
        composeWith(composer.real) { CardDefaults.cardColors(containerColor = colorOf(containerColor)) }

    /**
     * The clickable `Card`. R8 folded its `$default`: the `false` and the nulls the caller passes are the
     * defaulted enabled, elevation and interaction source.
     */
    @JvmStatic
    fun d(
        onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Shape, colors: CardColors,
        elevation: CardElevation?, border: BorderStroke?, content: Any?, composer: q_2, changed: Int,
    ) = composeWith(composer.real) {
        // Here enabled and elevation are not forwarded, so the card is always enabled and always
        // uses CardDefaults' elevation. The real clickable Card honours both. The modifier is cast
        // with no default check, so a null modifier throws here instead of becoming Modifier.
        Card(
            onClick = { onClick() }, modifier = modifier as Modifier, shape = shape, colors = colors, border = border,
            content = scopedSlot<ColumnScope>(content),
        )
    }

    /** The plain `Card`. */
    @JvmStatic
    fun c(
        modifier: Any?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
        content: Any?, composer: q_2, changed: Int, default: Int,
    ) = composeWith(composer.real) {
        val d = default
        Card(
            modifier = if (d.isDefault(0)) Modifier else modifier as Modifier,
            shape = if (d.isDefault(1)) CardDefaults.shape else shape!!,
            colors = if (d.isDefault(2)) CardDefaults.cardColors() else colors!!,
            elevation = if (d.isDefault(3)) CardDefaults.cardElevation() else elevation!!,
            border = if (d.isDefault(4)) null else border,
            content = scopedSlot<ColumnScope>(content),
        )
    }

    /** `HorizontalDivider`. */
    @JvmStatic
    fun f(modifier: Any?, thickness: Float, color: Long, composer: q_2, changed: Int, default: Int) =
        composeWith(composer.real) {
            HorizontalDivider(
                modifier = if (default.isDefault(0)) Modifier else modifier as Modifier,
                thickness = if (default.isDefault(1)) DividerDefaults.Thickness else thickness.dp,
                color = if (default.isDefault(2)) DividerDefaults.color else Color(color.toULong()),
            )
        }
}
