package com.syririx.scanner.data.model

/**
 * Kompletní analýza jednoho symbolu.
 */
data class Detail(
    val analysis: Analysis = Analysis(),
    val candles: List<List<Double>> = emptyList(),
    val fibonacci: Fibonacci? = null,
    val zones: Zones = Zones(),
    val srCheck: SrCheck = SrCheck(),
    val pivots: Map<String, Map<String, Double>>? = null,
    val mtf: Map<String, MtfEntry>? = null,
    val futures: FuturesInfo? = null,
    val plan: String = "free",
    val smc: Smc? = null,
    val patterns: List<Pattern> = emptyList(),
)
