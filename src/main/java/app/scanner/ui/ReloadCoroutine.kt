package app.scanner.ui

import app.alert.AlertContext
import app.api.LoadableSource

/**
 * Any source that is not a LoadableSource throws ClassCastException.
 */
suspend fun reloadCoroutine(holder: AlertContext): Any? = (holder.loadableSource as LoadableSource).reload()
