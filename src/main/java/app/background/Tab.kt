/*
 * Holds one navigation tab's routes, display label and icon.
 */
package app.background

import androidx.compose.ui.graphics.vector.ImageVector

data class Tab(val route: String, val navRoute: String, val label: String, val icon: ImageVector)
