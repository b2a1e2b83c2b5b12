// Stand-in form: material3's TextButton taking the click as any Function0 (the app's click classes return Any?, as
// the compiled code's raw Function0 did); runs the real TextButton.
package app.material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** `TextButton(onClick, content = content)` */
@Composable
fun TextButton(onClick: Function0<*>, content: @Composable RowScope.() -> Unit) =
    androidx.compose.material3.TextButton(onClick = { onClick() }, content = content)
