/*
 * Holds an email, a date-of-birth string and a new password together as one immutable value.
 */
package com.syririx.scanner.data.model

data class ResetDobBody(
    val email: String,
    val dob: String,
    val newPassword: String
)
