/*
 * One dated verdict with its result and percent change; GoldTrack keeps these in recent.
 */
package com.syririx.scanner.data.model

data class GoldVerdictRow(
    val day: String = "",
    val verdict: String = "",
    val result: String = "",
    val changePct: Double = 0.0,
)
