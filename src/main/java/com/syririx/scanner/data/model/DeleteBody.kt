/*
 * Carries one required password string; with no default, construction must supply it.
 */
package com.syririx.scanner.data.model

data class DeleteBody(val password: String)
