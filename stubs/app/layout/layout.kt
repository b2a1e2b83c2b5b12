// Stand-in names: the compiled-form code's names (under app.layout) for the Column defaults and measure policy, and
// the `contentType` lambda `items(list)` builds by default.
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object Arrangements {
    /** `Arrangement.Top`, Column's default */
    @JvmField
    val columnArrangement: Arrangement.Vertical = Arrangement.Top
}

object ColumnLayout {
    /** `columnMeasurePolicy(arrangement, alignment)` */
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        v.q_2.a(arrangement, alignment, composer, changed)
}

/** The content type of every item: null (the default adapter `items(list)` builds). */
class ContentTypeAtIndex(private val kind: Int, private val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
