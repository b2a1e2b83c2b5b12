package app.background

import androidx.compose.runtime.Composer

/** A choice in a picker: the stored [id] and the [label] shown (DetailSectionEffect case 1 draws it). */
data class OptionItem(val id: String, val label: String)

/** An option's label as shown: localized. */
object OptionLabels {
    fun text(label: String, composer: Composer): String = Localizer.localize(label, composer)
}
