/*
 * Suspends while the alert context's source loads, returning its result untyped.
 */
package app.scanner.ui

import app.alert.AlertContext

suspend fun loadSession(dependencies: AlertContext): Any? = dependencies.source.load()
