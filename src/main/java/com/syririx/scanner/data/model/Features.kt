/*
 * Three independent flags, all false by default, held as an immutable value.
 */
package com.syririx.scanner.data.model

data class Features(val push: Boolean = false, val ai: Boolean = false, val telegram: Boolean = false)
