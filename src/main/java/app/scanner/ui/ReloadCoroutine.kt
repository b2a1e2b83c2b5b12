/*
 * Delegates to holder.loadableSource.reload() and returns its result unchanged.
 */
package app.scanner.ui

import app.alert.AlertContext

suspend fun reloadCoroutine(holder: AlertContext): Any? = holder.loadableSource.reload()
