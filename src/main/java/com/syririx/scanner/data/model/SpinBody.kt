/*
 * Wraps one token string with no default, so unlike SpinToken it must be given a value.
 */
package com.syririx.scanner.data.model

data class SpinBody(val token: String)
