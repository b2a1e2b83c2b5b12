/*
 * Loads from holder.loadableSource using the field text as the query; blank text such as "  "
 * becomes null.
 */
package app.scanner.ui

import app.alert.AlertContext
import androidx.compose.runtime.MutableState

suspend fun loadValueSuspend(holder: AlertContext, valueState: MutableState<String>): Any? {
    val source = holder.loadableSource
    val value = valueState.value
    val query = if (value.isBlank()) null else value
    return source.load(query)
}
