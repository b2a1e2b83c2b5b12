/*
 * Wraps a list of announcements that defaults to empty when no items are given.
 */
package com.syririx.scanner.data.model

data class AnnouncementList(val items: List<Announcement> = emptyList())
