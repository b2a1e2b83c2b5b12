/*
 * Keeps journal trades, portfolio holdings and a risk preset in memory as state flows, and mirrors
 * each one to its own JSON file. The constructor loads all three files once. A missing or
 * unreadable file falls back to an empty list or a default preset. Every save or delete takes the
 * shared mutex, replaces the flow value and rewrites that store's whole file. It returns whether
 * the final rename succeeded.
 */
package com.syririx.scanner.data.local

import android.content.Context
import api.JsonApi
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.reflect.Type

/**
 * Local storage for journal trades, portfolio holdings and the risk preset.
 *
 * Storage: one small JSON file per store in the app's internal files dir,
 * written via temp-file + rename.
 */
class LocalStore(context: Context) {

    private val dir = File(context.filesDir, "local").apply { mkdirs() }
    /**
     * Shared by all mutating methods so that one store's list update and its file write finish
     * before another change starts.
     */
    private val mutex = Mutex()

    /**
     * Folder for trade screenshots; a trade's screenshot file is deleted together with the trade.
     */
    val screenshotDir = File(dir, "journal_shots").apply { mkdirs() }

    private val _trades = MutableStateFlow<List<JournalTrade>>(emptyList())
    private val trades: StateFlow<List<JournalTrade>> = _trades.asStateFlow()

    private val _holdings = MutableStateFlow<List<Holding>>(emptyList())
    private val holdings: StateFlow<List<Holding>> = _holdings.asStateFlow()

    private val _preset = MutableStateFlow(RiskPreset())
    private val preset: StateFlow<RiskPreset> = _preset.asStateFlow()

    init {
        _trades.value = read("journal.json", object : TypeToken<List<JournalTrade>>() {}.type) ?: emptyList()
        _holdings.value = read("portfolio.json", object : TypeToken<List<Holding>>() {}.type) ?: emptyList()
        _preset.value = read("risk_preset.json", RiskPreset::class.java) ?: RiskPreset()
    }

    // ── JOURNAL ───────────────────────────────────────────────────────────
    fun getTrades(): StateFlow<List<JournalTrade>> = trades

    suspend fun saveTrade(t: JournalTrade): Boolean = mutex.withLock {
        // Saving replaces any trade with the same id, then sorts newest first. For example, with A
        // opened at 100 and B at 200, saving A with openedAt 300 gives [A, B].
        _trades.value = (_trades.value.filterNot { it.id == t.id } + t).sortedByDescending { it.openedAt }
        write("journal.json", _trades.value)
    }

    suspend fun deleteTrade(id: String): Boolean = mutex.withLock {
        // Remove the trade's screenshot file as well
        _trades.value.firstOrNull { it.id == id }?.screenshot?.let { runCatching { File(it).delete() } }
        _trades.value = _trades.value.filterNot { it.id == id }
        write("journal.json", _trades.value)
    }

    /** Trades opened this calendar month. */
    fun tradesThisMonth(): Int {
        val now = java.util.Calendar.getInstance()
        return _trades.value.count {
            // Both month and year must match, so the same month of an earlier year is not counted.
            val c = java.util.Calendar.getInstance().apply { timeInMillis = it.openedAt }
            c[java.util.Calendar.MONTH] == now[java.util.Calendar.MONTH] &&
                c[java.util.Calendar.YEAR] == now[java.util.Calendar.YEAR]
        }
    }

    // ── PORTFOLIO ─────────────────────────────────────────────────────────
    fun getHoldings(): StateFlow<List<Holding>> = holdings

    suspend fun saveHolding(h: Holding): Boolean = mutex.withLock {
        // Unlike trades, holdings are not sorted, so an edited holding moves to the end of the
        // list.
        _holdings.value = _holdings.value.filterNot { it.id == h.id } + h
        write("portfolio.json", _holdings.value)
    }

    suspend fun deleteHolding(id: String): Boolean = mutex.withLock {
        _holdings.value = _holdings.value.filterNot { it.id == id }
        write("portfolio.json", _holdings.value)
    }

    // ── RISK PRESET ───────────────────────────────────────────────────────
    fun getPreset(): StateFlow<RiskPreset> = preset

    suspend fun savePreset(p: RiskPreset): Boolean = mutex.withLock {
        _preset.value = p
        write("risk_preset.json", p)
    }

    // ── IO ────────────────────────────────────────────────────────────────
    @Suppress("UNCHECKED_CAST")
    private fun <T> read(name: String, type: Type): T? = try {
        // Any exception while reading or parsing yields null, just like a missing file.
        File(dir, name).takeIf { it.exists() }
            ?.let { JsonApi.instance.fromJson<T>(it.readText(), TypeToken.get(type) as TypeToken<T>) }
    } catch (_: Exception) { null }

    private suspend fun write(name: String, value: Any?): Boolean = withContext(Dispatchers.IO) {
        // The JSON goes to a temp file first and is then renamed over the target.
        val tmp = File(dir, "$name.tmp")
        tmp.writeText(JsonApi.instance.toJson(value))
        tmp.renameTo(File(dir, name))
    }
}
