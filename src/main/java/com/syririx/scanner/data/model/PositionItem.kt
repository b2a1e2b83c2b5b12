/*
 * One named entry with text and an effect string that defaults to "neutral".
 */
package com.syririx.scanner.data.model

data class PositionItem(
    val name: String = "",
    val text: String = "",
    val effect: String = "neutral",
)
