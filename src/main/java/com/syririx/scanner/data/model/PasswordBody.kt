/*
 * Pairs the current and new password strings as one immutable value.
 */
package com.syririx.scanner.data.model

data class PasswordBody(val currentPassword: String, val newPassword: String)
