/*
 * Carries an email and an integer amount; neither has a default.
 */
package com.syririx.scanner.data.model

data class GiftBody(val email: String, val amount: Int)
