package app.scanner.ui

import androidx.compose.runtime.Composer

// The account and market screens in the compiled form the route tables call them in (`Screen(args…, composer, changed)`).

/** `ProfileEditScreen(onboarding, composer, changed)`: the route tables import EditProfileScreen under that name. */
fun EditProfileScreen(onboarding: Boolean, composer: Composer, changed: Int) = compose(composer) { EditProfileScreen(onboarding) }

/** `RiskDisclosureScreen(composer, changed)`: the terms and risk disclosure, TermsScreen. */
fun RiskDisclosureScreen(composer: Composer, changed: Int) = compose(composer) { TermsScreen() }

fun NewsScreen(composer: Composer, changed: Int) = compose(composer) { NewsScreen() }

fun EconomicCalendarScreen(composer: Composer, changed: Int) = compose(composer) { EconomicCalendarScreen() }

fun ContactSupportScreen(composer: Composer, changed: Int) = compose(composer) { ContactSupportScreen() }

fun ChangePasswordScreen(composer: Composer, changed: Int) = compose(composer) { ChangePasswordScreen() }

fun DeleteAccountScreen(composer: Composer, changed: Int) = compose(composer) { DeleteAccountScreen() }
