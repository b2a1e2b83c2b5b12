package com.syririx.scanner.data.local

// ─── Risk-calc preset ────────────────────────────────────────

data class RiskPreset(
    val mode: String = "crypto",
    val balance: String = "1000",
    val riskPct: String = "1",
    val leverage: String = "10",
    val feePct: String = "0.05"
)
