package app.scanner.ui

import com.syririx.scanner.data.model.ChartSpec
import app.alert.AlertContext

/**
 * Market and symbol come from spec.
 */
suspend fun fetchChart(context: AlertContext, spec: ChartSpec, range: String): Any? =
    context.dataSource.queryChart(spec.market, spec.symbol, range)
