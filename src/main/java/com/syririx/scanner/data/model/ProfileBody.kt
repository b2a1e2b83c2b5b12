/*
 * Collects profile fields, each nullable and defaulting to null, so a caller can fill only some;
 * exchanges lists several entries beside the single exchange fields.
 */
package com.syririx.scanner.data.model

data class ProfileBody(
    val name: String? = null,
    val country: String? = null,
    val exchange: String? = null,
    val exchangeUid: String? = null,
    val marketFocus: String? = null,
    val exchanges: List<ExchangeUid>? = null,
    val dob: String? = null,
    val notifyActivity: Boolean? = null,
    val language: String? = null,
    val phone: String? = null,
    val baseSymbol: String? = null,
)
