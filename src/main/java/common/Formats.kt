package common

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object Formats {
    /** A picked day as the server stores dates (date of birth): yyyy-MM-dd; the picker's millis are UTC midnight. */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
