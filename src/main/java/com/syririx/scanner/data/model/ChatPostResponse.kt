package com.syririx.scanner.data.model

/**
 * Without a message, this holds an empty ChatMessage whose id is 0.
 */
data class ChatPostResponse(
    val message: ChatMessage = ChatMessage(),
    /** The poster's chat state after this post. */
    val me: ChatMe = ChatMe(),
    /** A moderation warning for this post, if any. */
    val warning: String? = null,
)
