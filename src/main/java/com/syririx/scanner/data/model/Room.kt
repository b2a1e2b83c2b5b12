/*
 * Pairs an id with a title, and both have defaults, so a Room builds with no arguments.
 */
package com.syririx.scanner.data.model

data class Room(val id: String = "", val title: String = "")
