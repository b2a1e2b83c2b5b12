/*
 * Onboarding pages built from one shared feature list. Each of the five public page functions
 * passes a fixed index to OnboardingPage, which looks up the icon/text pair at that index and
 * centres the two in a padded column. The list and the five indices must stay in step, because an
 * index past the list's end throws at composition.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** What the five onboarding pages show, one each: the Welcome screen's five features, in its order. */
private val onboardingFeatures = listOf(
    "\ud83d\udce1" to "Scanner — all crypto pairs, 28 forex pairs, gold, oil & indices scored 0–100",
    "\ud83c\udfc6" to "Best Trades daily with entry, stop loss and targets",
    "\ud83d\udcac" to "Live crypto and forex discussion rooms",
    "\ud83e\udde0" to "AI chart analyzer, economic calendar & market news",
    "\ud83c\udf93" to "Trading Academy, risk calculator, journal & more",
)

/** Onboarding page [index] (0-4): the feature's icon over its text. */
@Composable
private fun OnboardingPage(index: Int) {
    // Destructuring the Pair gives the icon as its first part and the text as its second. Index 4
    // is the last valid one.
    val (icon, text) = onboardingFeatures[index]
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is drawn as plain text at 56 sp, so it stands well above the title-medium line
        // under it.
        Text(icon, fontSize = 56.sp)
        Text(text, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
    }
}

@Composable
fun firstOnboardingPage() = OnboardingPage(0)

@Composable
fun secondOnboardingPage() = OnboardingPage(1)

@Composable
fun thirdOnboardingPage() = OnboardingPage(2)

@Composable
fun fourthOnboardingPage() = OnboardingPage(3)

/**
 * The pages are numbered from zero, so the fifth page reads the list's last entry.
 */
@Composable
fun fifthOnboardingPage() = OnboardingPage(4)
