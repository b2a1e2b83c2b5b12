package com.syririx.scanner.data.model

/** 결과 검증 통계: 채점 수, 적중 수, 정확도, 최근 판정. */
data class GoldTrack(
    val graded: Int = 0,
    val wins: Int = 0,
    val accuracy: Double? = null,
    val recent: List<GoldVerdictRow> = emptyList(),
)
