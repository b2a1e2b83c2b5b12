package com.syririx.scanner.data.model

/** Chart-AI — was zu rendern ist (market/symbol/tf/overlays). */
data class ChartSpec(
    val market: String = "crypto", val symbol: String = "BTCUSDT", val tf: String = "4h",
    val overlays: List<String> = emptyList(),
)
