package com.syririx.scanner.data.model

/**
 * An unset free flag stays false, so the instrument counts as not free.
 */
data class Instrument(
    val symbol: String = "",      // 원본 심볼
    val display: String = "",     // 사람용 표시
    val name: String = "",
    val free: Boolean = false,
)
