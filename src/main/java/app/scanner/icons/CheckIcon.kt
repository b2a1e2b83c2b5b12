package app.scanner.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The check mark of a chosen row. */
fun CheckIcon(): ImageVector = Icons.Filled.Check
