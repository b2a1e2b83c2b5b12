package app.scanner.ui

import androidx.compose.runtime.Composer
import com.syririx.scanner.data.model.Story

/** `PremiumPlans(story, free, onClick, composer, changed)`: the story row as the story list calls it. */
fun PremiumPlans(story: Story, free: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    compose(composer) { PremiumPlans(story, free, onClick) }
