package app.background

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function4

// ComposableSingletons' names for the route tables' screens and the scaffold's button labels: each is the class it
// hands on to.

/** [PrimaryRouteContent] */
class NavGraphLambdas(index: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> by PrimaryRouteContent(index)

/** [SecondaryRouteContent] */
class NavGraphSecondaryLambdas(index: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> by SecondaryRouteContent(index)

/** [PromoActionSlots] */
@Suppress("UNCHECKED_CAST")
class NavGraphButtonLabels(slot: Int) :
    Function3<Any, Composer, Int, Unit> by (PromoActionSlots(slot) as Any as Function3<Any, Composer, Int, Unit>)
