/*
 * Wraps a list of alert events, defaulting to empty rather than null.
 */
package com.syririx.scanner.data.model

data class AlertEvents(val events: List<AlertEvent> = emptyList())
