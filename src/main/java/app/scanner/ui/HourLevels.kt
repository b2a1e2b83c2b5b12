package app.scanner.ui

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** Colour of an hour's activity level: "high" green, "low" red, anything else ("medium") the accent. */
fun hoursLevelColor(level: String): Color = when (level) {
    "high" -> AppColors.up
    "low" -> AppColors.down
    else -> AppColors.accent
}
