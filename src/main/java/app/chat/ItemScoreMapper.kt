/*
 * Works out the animations and drawing order for a move from one navigation back stack entry to
 * another. Each entry id keeps a z-index score in scores. The target takes the initial entry's
 * score, one lower when the navigator reports a pop or isScrolling is set, and one higher
 * otherwise. The enter, exit and size transforms come from the three supplied functions, each
 * called with the transition scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/** Chooses the content transform and z-index for a change between back stack entries. */
class ItemScoreMapper(
    val scores: MutableMap<String, Float>,
    val navigator: ComposeNavigator,
    val enterOf: (Any?) -> Any?,
    val exitOf: (Any?) -> Any?,
    val sizeTransformOf: (Any?) -> Any?,
    val visibleEntries: State<List<NavBackStackEntry>>,
    val isScrolling: MutableState<Boolean>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val item = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        // Entries missing from visibleEntries change with no enter or exit animation.
        if (!visibleEntries.value.contains(item.initialState)) {
            return EnterTransition.None togetherWith ExitTransition.None
        }
        // The first time an initial entry is seen, it stores 0. A forward move from it then gives
        // the target 1, drawn above, and a pop gives -1, drawn below.
        var score = scores[item.initialState.id]
        if (score == null) {
            scores[item.initialState.id] = 0f
            score = 0f
        }
        score =
            when {
                item.targetState.id == item.initialState.id -> {
                    score
                }

                (navigator.isPop.value || isScrolling.value) -> {
                    score - 1.0f
                }

                else -> {
                    score + 1.0f
                }
            }
        // Stored under the target's id, so the next change that starts from the target counts on
        // from this score.
        scores[item.targetState.id] = score
        return ContentTransform(
            enterOf(item) as EnterTransition,
            exitOf(item) as ExitTransition,
            score,
            sizeTransformOf(item) as SizeTransform?,
        )
    }
}
