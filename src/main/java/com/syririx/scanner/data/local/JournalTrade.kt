package com.syririx.scanner.data.local

import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

data class JournalTrade(
    val id: String = UUID.randomUUID().toString(),
    val symbol: String = "",
    val market: String = "crypto",
    val side: String = "BUY",           // "BUY" is long, anything else is treated as short
    val entry: Double = 0.0,
    val exit: Double? = null,
    val stop: Double? = null,
    val target: Double? = null,
    val riskUsd: Double? = null,
    val pnlUsd: Double? = null,         // takes precedence over the derived P&L
    val strategy: String = "",
    val emotion: String = "",
    val notes: String = "",
    val screenshot: String? = null,
    val openedAt: Long = System.currentTimeMillis(),
    val closedAt: Long? = null
) {
    /** Realised P&L — explicit pnlUsd wins, else R-multiple times riskUsd. */
    val pnl: Double? get() = pnlUsd ?: run {
        // pnlUsd is null here, so only the exit/stop path can yield a value.
        val r = rMultiple
        if (r != null && riskUsd != null) r * riskUsd else null
    }

    /** R-multiple = PnL per unit risk, measured against the stop distance (entry − stop). */
    val rMultiple: Double? get() {
        val ex = exit
        if (ex != null && stop != null) {
            // abs keeps risk positive for shorts whose stop sits above entry; a stop equal to
            // entry returns null instead of dividing by zero.
            val risk = kotlin.math.abs(entry - stop)
            if (risk <= 0) return null
            val move = if (side == "BUY") ex - entry else entry - ex
            // Example: a BUY at entry 100 with stop 95 and exit 110 gives risk 5, move 10, so R =
            // 2.
            return move / risk
        }
        // Fallback: pnlUsd / riskUsd when no exit/stop pair is available
        if (pnlUsd != null && riskUsd != null && riskUsd > 0) return pnlUsd / riskUsd
        return null
    }

    /**
     * closedAt is not consulted.
     */
    val isClosed: Boolean get() = exit != null || pnlUsd != null

    /** Trading session (UTC-based) at the time the trade was opened. */
    val session: String get() {
        // Hours are read in UTC whatever the device zone; hours 21–23 fall to the else branch.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = openedAt }
        val h = cal.get(Calendar.HOUR_OF_DAY)
        return when {
            h in 0..6 -> "Asia"
            h in 7..11 -> "London"
            h in 12..15 -> "London/NY overlap"
            h in 16..20 -> "New York"
            else -> "Late US / Asia"
        }
    }
}
