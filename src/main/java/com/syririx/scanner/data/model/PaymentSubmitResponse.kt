/*
 * Pairs a Payment with a message; by default the payment is an empty Payment() and the message is
 * empty.
 */
package com.syririx.scanner.data.model

data class PaymentSubmitResponse(
    val payment: Payment = Payment(),
    val message: String = ""
)
