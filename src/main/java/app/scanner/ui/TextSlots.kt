package app.scanner.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.AppColors

// The one-string slots of app.background.ChatContent: each draws its text in its own style.

/** The text in bold. */
@Composable
fun BoldLabel(text: String) = Text(text, fontWeight = FontWeight.Bold)

/** The text centred. */
@Composable
fun CenteredLabel(text: String) = Text(text, textAlign = TextAlign.Center)

/** The text muted, for what is locked. */
@Composable
fun LockedLabel(text: String) = Text(text, color = AppColors.muted)

/** The text in the danger colour, a destructive button's label. */
@Composable
fun DangerLabel(text: String) = Text(text, color = AppColors.danger)

/** The text semibold, a card's heading. */
@Composable
fun HeadingLabel(text: String) = Text(text, fontWeight = FontWeight.SemiBold)

/** The text at 13sp in the secondary colour. */
@Composable
fun SecondaryLabel(text: String) = Text(text, color = AppColors.textSecondary, fontSize = 13.sp)

/** The text as it is. */
@Composable
fun PlainLabel(text: String) = Text(text)
