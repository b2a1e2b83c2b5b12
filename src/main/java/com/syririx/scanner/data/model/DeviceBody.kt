/*
 * Groups token, flavor and version strings; all three are required and non-nullable.
 */
package com.syririx.scanner.data.model

data class DeviceBody(
    val fcmToken: String,
    val flavor: String,
    val appVersion: String,
)
