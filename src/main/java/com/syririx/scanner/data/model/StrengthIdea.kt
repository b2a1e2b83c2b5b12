/*
 * Holds pair, bias and text strings, each defaulting to empty.
 */
package com.syririx.scanner.data.model

data class StrengthIdea(
    val pair: String = "",
    val bias: String = "",
    val text: String = ""
)
