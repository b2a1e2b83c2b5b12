package app.background

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.scanner.ui.compose
import kotlin.jvm.functions.Function4

// ComposableSingletons' names for the route tables' screens and the scaffold's button labels: each is the class it
// hands on to.

/** [PrimaryRouteContent] */
class NavGraphLambdas(index: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> by PrimaryRouteContent(index)

/** [SecondaryRouteContent] */
class NavGraphSecondaryLambdas(index: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> by SecondaryRouteContent(index)

/** [PromoActionSlots], called as a composable (the class has no erased Function3 bridge to hand on to). */
class NavGraphButtonLabels(private val slot: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) = compose(composer) { PromoActionSlots(slot)(scope) }
}
