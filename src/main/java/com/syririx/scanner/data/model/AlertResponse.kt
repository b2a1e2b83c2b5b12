/*
 * Wraps a single alert rule, defaulting to an all-default AlertRule instance.
 */
package com.syririx.scanner.data.model

data class AlertResponse(val alert: AlertRule = AlertRule())
