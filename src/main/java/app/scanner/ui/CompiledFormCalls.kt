package app.scanner.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs [content] with the caller's composer, for route tables that call screens in compiled form (shared by every bridge file). */
@Suppress("UNCHECKED_CAST")
internal fun compose(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

/** `ChatRoomScreen(room, composer, changed)` as the route table calls it. */
fun ChatRoomScreen(topic: String, composer: Composer, changed: Int) = compose(composer) { ChatRoomScreen(topic) }

/** `ActivityScreen(composer, changed)` as the route table calls it. */
fun ActivityScreen(composer: Composer, changed: Int) = compose(composer) { ActivityScreen() }

/** `BestTradesScreen(composer, changed)` as the route table calls it. */
fun BestTradesScreen(composer: Composer, changed: Int) = compose(composer) { BestTradesScreen() }
