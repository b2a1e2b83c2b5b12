package com.syririx.scanner.data.model

/** UID người dùng theo sàn */
data class ExchangeUid(val name: String = "", val uid: String = "")
