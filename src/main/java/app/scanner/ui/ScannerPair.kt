package app.scanner.ui

import com.syririx.scanner.data.model.ScanItem

/** One instrument of a scan list (the server's scan row). */
typealias ScannerPair = ScanItem
