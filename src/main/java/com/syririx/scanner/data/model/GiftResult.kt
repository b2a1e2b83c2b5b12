/*
 * Holds a balance and a recipient string, defaulting to zero and empty.
 */
package com.syririx.scanner.data.model

data class GiftResult(val balance: Int = 0, val to: String = "")
