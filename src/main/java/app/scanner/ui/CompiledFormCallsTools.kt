package app.scanner.ui

import androidx.compose.runtime.Composer

/** `marketHours(composer, changed)` as the route table calls it. */
fun marketHours(composer: Composer, changed: Int) = compose(composer) { marketHours() }

/** `ExchangesScreen(composer, changed)` as the route table calls it. */
fun ExchangesScreen(composer: Composer, changed: Int) = compose(composer) { ExchangesScreen() }

/** `aiChartAnalyzer(composer, changed)` as the route table calls it. */
fun aiChartAnalyzer(composer: Composer, changed: Int) = compose(composer) { aiChartAnalyzer() }

/** `CurrencyConverterScreen(composer, changed)` as the route table calls it. */
fun CurrencyConverterScreen(composer: Composer, changed: Int) = compose(composer) { CurrencyConverterScreen() }
