package app.background

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Static composable slots of the hand-driven code (the same kind of holder as [ComposableSingletons]). */
object ComposableLambdas {
    /** ComposableContent kind 2's button label. */
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text("OK") }
}
