package app.scanner.ui

/**
 * Accepts a value unless [locked] is set or the value is one of [excludedValues].
 */
fun excludedValueFilter(locked: Boolean): (String) -> Boolean = { !locked && it !in excludedValues }
