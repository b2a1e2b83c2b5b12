/*
 * Quote for a plan, period and method; btcPrice alone is nullable and defaults to null, while
 * other fields default to empty or zero.
 */
package com.syririx.scanner.data.model

data class PaymentQuote(
    val plan: String = "",
    val period: String = "",
    val method: String = "",
    val usd: Double = 0.0,
    val asset: String = "",
    val network: String = "",
    val label: String = "",
    val address: String = "",
    val warning: String = "",
    val txidPattern: String = "",
    val amount: String = "",
    val btcPrice: Double? = null
)
