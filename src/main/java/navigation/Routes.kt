package navigation

/** Route strings of the onboarding and sign-in screens, as the rest of the app navigates to them. */
object Routes {
    const val HOME = "home"
    const val LOGIN = "login"
    const val SIGN_UP = "register"
    const val RESET_PASSWORD = "reset_password"
    const val MARKET_SELECTION = "focus"
    const val TERMS = "terms"
}
