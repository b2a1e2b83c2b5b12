package com.syririx.scanner.data.model

/** Страница чата: сообщения + онлайн + правила + тренды. */
data class ChatPage(
    val room: String = "",
    val title: String = "",
    val messages: List<ChatMessage> = emptyList(),
    /** id удалённых сообщений. */
    val deletedIds: List<Long> = emptyList(),
    val online: Int = 0,
    val me: ChatMe = ChatMe(),
    val rules: String = "",
    val trending: List<TrendingItem> = emptyList(),
    val pinned: String = ""
) {
    /** The line shown under the room title: its [rules]. */
    val hint: String get() = rules
}
