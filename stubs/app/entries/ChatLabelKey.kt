// Stand-in: navigation-compose's `NavBackStackEntry.LocalOwnersProvider(saveableStateHolder, content)` in compiled
// form, under the app name the hand-driven code gives it.
package app.entries

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider

@Suppress("UNCHECKED_CAST")
fun ChatLabelKey(entry: NavBackStackEntry, holder: SaveableStateHolder, content: Any, composer: Composer, changed: Int) =
    ((@Composable { entry.LocalOwnersProvider(holder, content as @Composable () -> Unit) }) as (Composer, Int) -> Unit)(composer, 0)
