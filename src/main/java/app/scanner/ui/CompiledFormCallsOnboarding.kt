/*
 * Exposes the five onboarding pages as static methods that take the change flags first and the
 * composer second. Each method passes composer.real to compose and draws its page. None of them
 * reads changed.
 */
package app.scanner.ui

import P.q_2

/** The onboarding pages as ScreenContentLambda calls them, `OnboardingScreensKt.xOnboardingPage(changed, composer)`. */
object OnboardingScreensKt {
    @JvmStatic
    fun firstOnboardingPage(changed: Int, composer: q_2) = compose(composer.real) { firstOnboardingPage() }

    @JvmStatic
    fun secondOnboardingPage(changed: Int, composer: q_2) = compose(composer.real) { secondOnboardingPage() }

    @JvmStatic
    fun thirdOnboardingPage(changed: Int, composer: q_2) = compose(composer.real) { thirdOnboardingPage() }

    @JvmStatic
    fun fourthOnboardingPage(changed: Int, composer: q_2) = compose(composer.real) { fourthOnboardingPage() }

    @JvmStatic
    fun fifthOnboardingPage(changed: Int, composer: q_2) = compose(composer.real) { fifthOnboardingPage() }
}
