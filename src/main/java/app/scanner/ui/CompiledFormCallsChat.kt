package app.scanner.ui

import androidx.compose.runtime.Composer
import com.syririx.scanner.data.model.Story

/** `StoryListRow(story, free, onClick, composer, changed)`: the story row as the story list calls it. */
fun StoryListRow(story: Story, free: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    compose(composer) { StoryListRow(story, free, onClick) }
