package app.scanner.ui

import com.syririx.scanner.data.model.ScanResult
import kotlinx.coroutines.delay

// While the scanner is still warming up, wait 3 seconds and reload once.
private suspend fun warmupWait(scanState: ScanState) {
    // Null data or a finished scan skips the wait. Each call reloads at most once.
    val result = scanState.data as ScanResult?
    if (result?.warming == true) {
        delay(3000)
        scanState.reload()
    }
}
