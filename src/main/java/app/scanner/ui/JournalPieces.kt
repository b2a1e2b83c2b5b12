package app.scanner.ui

import androidx.navigation.NavController

/** A suspending step run by its caller. */
interface SuspendingFn<T> {
    suspend fun run(): T
}

/** The screen's navigation controller, as the journal steps name it. */
typealias ScreenNavigator = NavController

/** A typed number; a decimal comma is read as a point; blank or not a number gives null. */
fun parseDecimal(text: String): Double? = text.trim().replace(',', '.').toDoubleOrNull()
