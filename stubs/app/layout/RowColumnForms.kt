// Stand-in forms: foundation-layout's Row and Column as compiled code calls them (the caller's Composer and changed
// flags before the content), for the compiled-form Kotlin that drives the real Composer; each runs the real one.
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
private fun composeIn(composer: Composer, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(composer, 0)

/** `Row(modifier, horizontalArrangement, verticalAlignment, content)` */
fun Row(
    modifier: Modifier, horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical,
    composer: Composer, changed: Int, content: @Composable RowScope.() -> Unit,
) = composeIn(composer) { androidx.compose.foundation.layout.Row(modifier, horizontalArrangement, verticalAlignment, content) }

/** `Column(modifier, verticalArrangement, horizontalAlignment, content)` */
fun Column(
    modifier: Modifier, verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal,
    composer: Composer, changed: Int, content: @Composable ColumnScope.() -> Unit,
) = composeIn(composer) { androidx.compose.foundation.layout.Column(modifier, verticalArrangement, horizontalAlignment, content) }
