package app.core

import androidx.navigation.PopUpToBuilder

/** The popUpTo block of the navigations that leave a screen for good: the target entry goes too. */
class PopUpToConfig(private val kind: Int) : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
