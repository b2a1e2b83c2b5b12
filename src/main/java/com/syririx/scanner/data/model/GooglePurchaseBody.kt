package com.syririx.scanner.data.model

/** Google Play 구매 요청 본문 — 구매 토큰, 상품 id, 기본 요금제(basePlan). */
data class GooglePurchaseBody(
    val purchaseToken: String,
    val productId: String,
    val basePlan: String,
)
