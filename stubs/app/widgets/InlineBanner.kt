// Stand-in for the inline ad banner between scanner rows: the ads stand-in shows no ads, so it takes no room.
package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun InlineBanner(modifier: Modifier) {
}
