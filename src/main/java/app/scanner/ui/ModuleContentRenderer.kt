/*
 * Renders one course module as a titled card with one tappable row per lesson, in list order. Each
 * row opens its lesson through openLesson using the given NavController. The row shows a lock or
 * play icon, a numbered title with a short summary, and the duration. A FREE badge appears only
 * when the course isn't purchased, and a chart marker appears when the lesson has a chart.
 * Navigation is the only action; the composable holds no state of its own beyond remembered click
 * lambdas.
 */
package app.scanner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import app.scanner.ui.PlayCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.promo.UiComponents
import com.syririx.scanner.data.model.CourseModule
import app.theme.AppColors

@Composable
fun LazyItemScope.ModuleContentRenderer(
    module: CourseModule,
    state: NavController,
    purchased: Boolean
) {

    UiComponents.SectionCard(
        title = module.title
    ) {
        // idx is zero-based and serves only for numbering. Each click lambda is remembered against
        // state and lesson, so it is rebuilt only when the controller or that lesson object
        // changes.
        module.lessons.forEachIndexed { idx, lesson ->
            val go = remember(state, lesson) {
                { openLesson(state, lesson) }
            }
            // clip comes before clickable, so the touch ripple stays inside the 10 dp rounded
            // corners. The padding comes after clickable, so the 10 dp vertical band is part of
            // the tap target.
            Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).clickable(onClick = go)
                    .padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier.size(30.dp).clip(CircleShape).background(AppColors.IconBackground),
                    contentAlignment = Alignment.Center
                ) {
                    // Locked lessons get a smaller 16 dp muted lock, and the others get a 20 dp
                    // accent play icon, both centred in the 30 dp circle. The row's click handler
                    // is attached either way.
                    if (lesson.locked) {
                        Icon(
                            CourseIcons.lock(),
                            null,
                            Modifier.size(16.dp),
                            tint = AppColors.Muted
                        )
                    } else {
                        Icon(
                            Icons.Filled.PlayCircle,
                            null,
                            Modifier.size(20.dp),
                            tint = AppColors.Accent
                        )
                    }
                }
                Spacer(Modifier.width(10.dp))
                // weight(1f) gives this column all the width left after the icon, spacer and
                // trailing column, so long titles wrap instead of pushing the minutes aside.
                Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // For example, idx 2 with a lesson titled Basics shows "3. Basics".
                    Text("${idx + 1}. ${lesson.title}", fontWeight = FontWeight.Medium)
                    Text(
                        lesson.summary, color = AppColors.TextSecondary, fontSize = 12.sp, maxLines = 2
                    )
                }
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
                    Text(
                        "${lesson.minutes} min", color = AppColors.TextSecondary, fontSize = 11.sp
                    )
                    // A free lesson with purchased set to true shows no badge, and a lesson that
                    // isn't free never shows one.
                    if (lesson.free && !purchased) UiComponents.renderPlanLabel(
                        "FREE", AppColors.Accent
                    )
                    if (lesson.hasChart) Text("📈", fontSize = 12.sp)
                }
            }
        }
    }
}
