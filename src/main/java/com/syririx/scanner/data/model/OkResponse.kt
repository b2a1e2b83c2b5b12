/*
 * Carries a single ok flag that defaults to true when not set.
 */
package com.syririx.scanner.data.model

data class OkResponse(val ok: Boolean = true)
