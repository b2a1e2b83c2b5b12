package app.scanner.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.background.Localizer.localizeWithValue
import com.syririx.scanner.data.model.CoinsSummary

/** A click that opens the spin wheel. */
fun navigateOnClick(nav: NavController): () -> Unit = { nav.navigate("spin") }

/** The spin button's label with the spins left today. */
@Composable
fun spinButtonContent(summary: CoinsSummary) = Text(localizeWithValue("🎡 Spin the wheel · {n} left today", summary.spin.leftToday))
