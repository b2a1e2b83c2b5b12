package app.scanner.ui

import com.syririx.scanner.data.model.ChartSpec
import app.api.LoadableSource
import app.alert.AlertContext

/**
 * Throws ClassCastException if dataSource is not a LoadableSource. Market and symbol come from
 * spec.
 */
suspend fun fetchChart(context: AlertContext, spec: ChartSpec, range: String): Any? =
    (context.dataSource as LoadableSource).queryChart(spec.market, spec.symbol, range)
