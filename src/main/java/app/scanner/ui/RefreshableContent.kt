/*
 * Renders a LazyColumn with 24dp bottom padding and 14dp item spacing. All its items come from
 * refreshableItems, which gets every parameter unchanged.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/** List shown inside the pull-to-refresh container. */
@Composable
fun RefreshableContent(
    primaryState: MutableState<*>,
    channelId: String,
    navigator: NavController,
    firstSource: Any,
    secondSource: Any,
    context: Context,
    thirdSource: Any,
    isPremium: Boolean,
    secondaryState: MutableState<*>,
    fourthSource: Any,
) {
    LazyColumn(
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // The arguments are passed in a different order than the parameters are declared, so keep
        // positions matched with refreshableItems when either signature changes.
        refreshableItems(
            firstSource,
            secondSource,
            isPremium,
            navigator,
            primaryState,
            channelId,
            context,
            thirdSource,
            secondaryState,
            fourthSource,
        )
    }
}
