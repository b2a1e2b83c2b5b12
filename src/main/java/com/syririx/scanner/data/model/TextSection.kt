/*
 * Holds a title and a body, and both strings default to empty.
 */
package com.syririx.scanner.data.model

data class TextSection(val title: String = "", val body: String = "")
