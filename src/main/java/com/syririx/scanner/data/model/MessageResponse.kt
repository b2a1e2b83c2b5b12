/*
 * Pairs a message with a supportTelegram value, both defaulting to empty strings.
 */
package com.syririx.scanner.data.model

data class MessageResponse(
    val message: String = "",
    val supportTelegram: String = "",
)
