/*
 * Holds trial state; defaults mean inactive, zero days left, end time zero.
 */
package com.syririx.scanner.data.model

data class DeepTrial(
    val active: Boolean = false,
    val daysLeft: Int = 0,
    val endsAt: Long = 0,
)
