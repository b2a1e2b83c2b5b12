package app.background

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** A dialog's dismiss button; kind 4 is the instrument picker's "Close". */
fun DismissContent(onDismiss: () -> Unit, kind: Int): @Composable () -> Unit = {
    TextButton(onClick = onDismiss) { Text(if (kind == 4) "Close" else "Cancel") }
}

/** A button under a message; kind 7 opens the create-alert form (a blank instrument label reads "Choose instrument"). */
fun ActionButtonContent(labelState: MutableState<String?>, kind: Int): @Composable () -> Unit = {
    Button(onClick = { labelState.value = "" }) { Text("＋ Create alert") }
}
