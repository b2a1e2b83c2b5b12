/*
 * Pairs a token string with its User, both defaulting to empty values.
 */
package com.syririx.scanner.data.model

data class AuthResponse(val token: String = "", val user: User = User())
