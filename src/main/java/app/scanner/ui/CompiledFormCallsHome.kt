package app.scanner.ui

import androidx.compose.runtime.Composer

/** `overviewScreen(composer, changed)` as the route table calls it. */
fun overviewScreen(composer: Composer, changed: Int) = compose(composer) { overviewScreen() }
