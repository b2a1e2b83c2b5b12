package app.background

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Button contents the hand-driven code passes by name. */
object ComposableLambdas {
    /** SmcContentLambda kind 0's button; no code builds that kind, and its label is not known. */
    val symbolButtonContent: @Composable RowScope.() -> Unit = {}

    /** ComposableContent kind 2's button; no code builds that kind, and its label is not known. */
    val buttonContent: @Composable RowScope.() -> Unit = {}
}
