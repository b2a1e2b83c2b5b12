/*
 * Casts the context's source to LoadableSource and returns whatever its load call yields.
 */
package app.scanner.ui

import app.api.LoadableSource
import app.alert.AlertContext

class ResumeRoutine(val repo: AlertContext) : SuspendingFn<Any?> {
    override suspend fun run(): Any? {
        val source = repo.source as LoadableSource
        return source.load()
    }
}
