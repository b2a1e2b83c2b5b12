package com.syririx.scanner.data.model

/** Exchange rates against the dollar for the world currencies list, with where they came from. */
data class WorldRates(
    val rates: Map<String, Double> = emptyMap(),
    val updatedAt: Long = 0,
    val source: String = "",
)
