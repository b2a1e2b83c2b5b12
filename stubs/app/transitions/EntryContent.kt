// Stand-in: navigation-compose's NavHost entry content (the destination's composable run in the AnimatedContent
// scope), under the app name the hand-driven code gives it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.transitions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/** `{ (entry.destination as ComposeNavigator.Destination).content(scope, entry) }` in compiled form. */
class EntryContent(
    val entry: NavBackStackEntry,
    val kind: Int,
    val scope: AnimatedContentScope,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val destination = entry.destination as ComposeNavigator.Destination
        destination.content.unchecked<(AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit>()(scope, entry, composer as Composer, 0)
        return Unit
    }
}

/** An erased cast (a Kotlin function-type cast would check the arity of a ComposableLambda and fail). */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T
