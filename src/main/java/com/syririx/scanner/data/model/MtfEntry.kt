/*
 * Pairs a score with a label; the score defaults to 50 and the label to empty.
 */
package com.syririx.scanner.data.model

data class MtfEntry(
    val score: Int = 50,
    val label: String = "",
)
