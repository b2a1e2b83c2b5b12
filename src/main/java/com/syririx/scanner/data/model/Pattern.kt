/*
 * Immutable name, side and text triple, with each string defaulting to empty.
 */
package com.syririx.scanner.data.model

data class Pattern(val name: String = "", val side: String = "", val text: String = "")
