// Stand-in name: R8's name for Compose's ImageVector as the icon caches hold it; `real` is the vector.
package o0

import androidx.compose.ui.graphics.vector.ImageVector

open class e(@JvmField val real: ImageVector)
