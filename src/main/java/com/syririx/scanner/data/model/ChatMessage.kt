package com.syririx.scanner.data.model

/**
 * Every field has a default, so missing values become zero, empty or "free".
 */
data class ChatMessage(
    val id: Long = 0L,
    val room: String = "",
    val userId: Long = 0L,
    val name: String = "",
    val plan: String = "free",
    val isAdmin: Boolean = false,
    val text: String = "",
    val createdAt: Long = 0L
) {
    /** The author as the notification and the chat menu name them: [name]. */
    val userName: String get() = name
    val username: String get() = name
}
