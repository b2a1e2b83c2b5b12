/*
 * Carries a piece of text with an id and an ai flag, which defaults to true.
 */
package com.syririx.scanner.data.model

data class AiText(
    val id: String = "",
    val text: String = "",
    val ai: Boolean = true,
)
