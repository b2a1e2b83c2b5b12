/*
 * Wraps one User, falling back to a User with every field at its default.
 */
package com.syririx.scanner.data.model

data class UserResponse(
    val user: User = User(),
)
