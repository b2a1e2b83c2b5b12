/*
 * Carries signup form fields; the first six are required, and the rest default to empty strings
 * except language, which defaults to "en".
 */
package com.syririx.scanner.data.model

data class SignupBody(
    val name: String,
    val email: String,
    val password: String,
    val country: String,
    val marketFocus: String,
    val acceptTerms: Boolean,
    val dob: String = "",
    val foundVia: String = "",
    val exchange: String = "",
    val exchangeUid: String = "",
    val language: String = "en",
    val refCode: String = "",
)
