/*
 * Holds a token string that defaults to empty, so it can be built with no arguments.
 */
package com.syririx.scanner.data.model

data class SpinToken(val token: String = "")
