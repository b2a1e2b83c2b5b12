/*
 * Wraps a list of Payment records, which defaults to an empty list.
 */
package com.syririx.scanner.data.model

data class PaymentList(
    val payments: List<Payment> = emptyList()
)
