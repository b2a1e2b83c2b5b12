/*
 * Holds one announcement record; every field has a default, so missing values fall back to empty
 * or zero.
 */
package com.syririx.scanner.data.model

data class Announcement(
    val id: Long = 0,
    val kind: String = "",
    val title: String = "",
    val body: String = "",
    val createdAt: Long = 0
)
