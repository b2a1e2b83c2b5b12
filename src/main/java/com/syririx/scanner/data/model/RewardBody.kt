/*
 * Wraps a single kind string in an immutable value with generated equality.
 */
package com.syririx.scanner.data.model

data class RewardBody(val kind: String)
