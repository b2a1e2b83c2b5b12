/*
 * Pairs a promotion id with a kind string; neither has a default.
 */
package com.syririx.scanner.data.model

data class PromoEvent(val id: String, val kind: String)
