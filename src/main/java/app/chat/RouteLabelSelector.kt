/*
 * Supplies small transition functions selected by kind: the entry id as a content key for kind 0,
 * a 700 ms fade in for kind 1, a 700 ms fade out for kind 2, and, for any other kind, null as the
 * size transform.
 */
package app.chat

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator
import kotlin.jvm.internal.Lambda

class RouteLabelSelector(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                return (p1 as NavBackStackEntry).id
            }

            1 -> {
                return fadeIn(tween(700))
            }

            2 -> {
                return fadeOut(tween(700))
            }

            else -> {
                // This kind always returns null, so the transition gets no size transform.
                @Suppress("UNCHECKED_CAST")
                val destination =
                    (p1 as AnimatedContentTransitionScope<NavBackStackEntry>).targetState.destination
                        as ComposeNavigator.Destination
                for (element in destination.hierarchy) {
                    // No destination in the hierarchy supplies a size transform.
                }
                return null
            }
        }
    }

    /**
     * Shared instances exist for kinds 0 to 2; no shared instance is declared for the size
     * transform kind.
     */
    companion object {
        @JvmField
        val ENTRY_ID: RouteLabelSelector = RouteLabelSelector(1, 0)

        @JvmField
        val FADE_IN: RouteLabelSelector = RouteLabelSelector(1, 1)

        @JvmField
        val FADE_OUT: RouteLabelSelector = RouteLabelSelector(1, 2)
    }
}
