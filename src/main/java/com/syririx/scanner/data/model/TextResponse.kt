/*
 * Wraps a single text string, which is empty by default.
 */
package com.syririx.scanner.data.model

data class TextResponse(val text: String = "")
