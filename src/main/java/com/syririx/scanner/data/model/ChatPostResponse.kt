package com.syririx.scanner.data.model

/**
 * Without a message, this holds an empty ChatMessage whose id is 0.
 */
data class ChatPostResponse(
    val message: ChatMessage = ChatMessage()
)
