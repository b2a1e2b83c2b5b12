/*
 * Wraps one required, non-null email string, with no default value.
 */
package com.syririx.scanner.data.model

data class EmailBody(val email: String)
