/*
 * Wraps the text of one chat post as a single-field value.
 */
package com.syririx.scanner.data.model

data class ChatPost(val text: String)
