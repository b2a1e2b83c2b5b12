package com.syririx.scanner.data.model

// Datos para compartir la app: link de Play Store + descarga directa del APK
data class ShareLinks(
    val playUrl: String = "",     // Play Store
    val apkUrl: String = "",
    val apkFileUrl: String = "",  // descarga directa
    val versionCode: Int = 0,
    val versionName: String = "",
    val sizeMb: Double = 0.0,
    val shareText: String = ""
)
