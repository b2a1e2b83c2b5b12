/*
 * Wraps a list of stories with a language, a paid flag and freeCount, and gives every field a
 * default.
 */
package com.syririx.scanner.data.model

data class StoryList(val items: List<Story> = emptyList(),
                     val lang: String = "en",
                     val paid: Boolean = false,
                     val freeCount: Int = 1)
