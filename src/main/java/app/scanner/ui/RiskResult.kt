/*
 * Immutable bundle of one position-sizing result: side, risk, stop distance, size labels,
 * notional, optional margin, liquidation, fees, targets and reward figures.
 */
package app.scanner.ui

data class RiskResult(
    val side: String,
    val riskUsd: Double,
    val distance: Double,
    val distanceLabel: String,
    val sizeLabel: String,
    val sizeValue: String,
    val notionalUsd: Double,
    val marginUsd: Double?,
    val liquidation: Double?,
    val liqWarning: Boolean,
    val feesUsd: Double?,
    val targets: List<Pair<String, Double>>,
    val rr: Double?,
    val profitAtTp: Double?,
)
