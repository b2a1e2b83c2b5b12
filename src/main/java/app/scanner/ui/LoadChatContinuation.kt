package app.scanner.ui

import app.api.LoadableSource
import app.alert.AlertContext

class LoadChatContinuation(val bug20Holder: AlertContext) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // This throws ClassCastException unless the holder's source is a LoadableSource.
        val captured = bug20Holder.source as LoadableSource
        return captured.load()
    }
}
