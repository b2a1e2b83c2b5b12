package app.scanner.ui

import com.syririx.scanner.data.model.GoldReport
import app.alert.AlertContext

/** Loads the BTC deep report when [isBtc] is set, otherwise the gold deep report. */
class ReportFetcher(
    private val isBtc: Boolean,
    private val holder: AlertContext,
) : suspend () -> GoldReport {
    override suspend fun invoke(): GoldReport {
        val source = holder.source
        val report =
            if (isBtc) {
                source.loadBtcReport()
            } else {
                source.loadGoldReport()
            }
        return report
    }
}
