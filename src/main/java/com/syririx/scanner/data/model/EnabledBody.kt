/*
 * Wraps one required Boolean flag; with no default, callers must pass it.
 */
package com.syririx.scanner.data.model

data class EnabledBody(val enabled: Boolean)
