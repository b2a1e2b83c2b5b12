package app.scanner.util

/** A scan item's list key: market and symbol, so one symbol in two markets keeps two keys. */
fun scanItemKey(market: String, symbol: String): String = "$market:$symbol"
