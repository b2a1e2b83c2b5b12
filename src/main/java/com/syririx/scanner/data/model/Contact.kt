package com.syririx.scanner.data.model

/** Admin contact details and legal links. */
data class Contact(
    val telegramUrl: String = "https://t.me/HelpDeskChannel",
    val telegramAdmin: String = "HelpDeskAdmin",
    val email: String = "helpdesk@mail.example",
    val privacyUrl: String = "",
    val termsUrl: String = ""
)
