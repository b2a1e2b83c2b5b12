/*
 * Describes a plan by id and label, with monthly and yearly amounts and features.
 */
package com.syririx.scanner.data.model

data class PlanInfo(
    val id: String = "",
    val label: String = "",
    val monthly: Double = 0.0,
    val yearly: Double = 0.0,
    val features: List<String> = emptyList(),
)
