/*
 * Holds summary and volatility text plus four string maps that default to null rather than empty,
 * so readers must null-check them.
 */
package com.syririx.scanner.data.model

data class Scenario(
    val summary: String = "",
    val above: Map<String, String>? = null,
    val below: Map<String, String>? = null,
    val hawkish: Map<String, String>? = null,
    val dovish: Map<String, String>? = null,
    val volatility: String = "",
)
