package com.syririx.scanner.data.model

/** Само-статус в чата: предупреждения, бан, гост-лимит. */
data class ChatMe(
    val warnings: Int = 0,
    val banned: Boolean = false,
    val maxWarnings: Int = 3,
    val guest: Boolean = false,
    val messagesLeft: Int? = null,
    val dailyLimit: Int? = null
)
