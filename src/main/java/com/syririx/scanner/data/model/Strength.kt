/*
 * Groups strength rows and one idea under tf, stamped with updatedAt.
 */
package com.syririx.scanner.data.model

data class Strength(
    val tf: String = "",
    val rows: List<StrengthRow> = emptyList(),
    val idea: StrengthIdea = StrengthIdea(),
    val updatedAt: Long = 0
)
