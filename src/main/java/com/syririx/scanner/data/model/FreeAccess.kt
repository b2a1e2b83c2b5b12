/*
 * Holds title, text, button label and URL, each defaulting to empty.
 */
package com.syririx.scanner.data.model

data class FreeAccess(
    val title: String = "",
    val text: String = "",
    val button: String = "",
    val url: String = "",
)
