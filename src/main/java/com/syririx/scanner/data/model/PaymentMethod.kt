/*
 * Describes one payment option by asset, network and address; every field defaults to an empty
 * string.
 */
package com.syririx.scanner.data.model

data class PaymentMethod(
    val id: String = "",
    val asset: String = "",
    val network: String = "",
    val label: String = "",
    val address: String = "",
    val txidPattern: String = "",
    val warning: String = ""
)
