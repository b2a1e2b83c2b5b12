package app.scanner.ui

import androidx.compose.runtime.Composer

/** `marketHours(composer, changed)` as the route table calls it. */
fun marketHours(composer: Composer, changed: Int) = compose(composer) { marketHours() }
