/*
 * Carries an email and password; neither has a default, so both must be given.
 */
package com.syririx.scanner.data.model

data class LoginBody(
    val email: String,
    val password: String,
)
