/*
 * Holds one promotion's texts, link, button text and end time; every field has a default value.
 */
package com.syririx.scanner.data.model

data class Promo(
    val id: String = "",
    val label: String = "Sponsored · Paid promotion",
    val title: String = "",
    val text: String = "",
    val url: String = "",
    val button: String = "Visit",
    val endsAt: Long = 0L,
)
