/*
 * Holds story metadata and body text; its defaults give an unlocked English entry with a book
 * emoji and empty text.
 */
package com.syririx.scanner.data.model

data class Story(
    val id: String = "",
    val name: String = "",
    val emoji: String = "📖",
    val era: String = "",
    val market: String = "",
    val title: String = "",
    val teaser: String = "",
    val locked: Boolean = false,
    val lang: String = "en",
    val story: String = "",
    val lesson: String = ""
)
