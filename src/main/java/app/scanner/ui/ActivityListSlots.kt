package app.scanner.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.Localizer.localize
import app.theme.AppColors

/** Title item of the activity list ([ActivityListBuilder]). */
val activityHeader: @Composable LazyItemScope.() -> Unit = {
    Text(localize("Whale & Unusual Activity"), fontSize = 18.sp, fontWeight = FontWeight.Bold)
}

/** Hint item of the activity list: who gets the events as notifications. */
val activityHint: @Composable LazyItemScope.() -> Unit = {
    Text(localize("Elite members get these as notifications."), color = AppColors.textSecondary, fontSize = 11.sp)
}

/** Placeholder item of an empty activity list. */
val emptyActivity: @Composable LazyItemScope.() -> Unit = {
    Text(
        localize("Quiet for now… unusual moves will appear here."),
        Modifier.padding(top = 20.dp).fillMaxWidth(),
        color = AppColors.textSecondary,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )
}
