/*
 * Holds one push flag, which is false whenever no value is supplied.
 */
package com.syririx.scanner.data.model

data class DeviceResponse(val pushEnabled: Boolean = false)
