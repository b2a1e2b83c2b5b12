/*
 * Carries one plan string, which has no default and must be supplied.
 */
package com.syririx.scanner.data.model

data class RedeemBody(val plan: String)
