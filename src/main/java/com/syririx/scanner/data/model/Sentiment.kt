/*
 * Holds a sentiment reading with advancer and decliner counts, defaulting to 50 and Neutral.
 */
package com.syririx.scanner.data.model

data class Sentiment(
    val value: Int = 50,
    val label: String = "Neutral",
    val advancers: Int = 0,
    val decliners: Int = 0
)
