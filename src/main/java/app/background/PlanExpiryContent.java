/*
 * Composable content with two variants, chosen by which constructor runs: one draws an expiry
 * notice for a named plan, and the other hands the name and count to
 * UiComponents.renderCountBadge.
 */
package app.background;

import app.promo.UiComponents;
import functions.ComposeFunction;
import kotlin.Unit;
import material.Text;
import runtime.Compose;
import androidx.compose.runtime.Composer;

public final class PlanExpiryContent implements ComposeFunction {
    public final int $r8$classId;
    public final String $planName;
    public final int $count;

    public PlanExpiryContent(int count, String planName) {
        this.$r8$classId = 0;
        this.$count = count;
        this.$planName = planName;
    }

    /**
     * The third argument is not read; this constructor selects the badge variant.
     */
    public PlanExpiryContent(String planName, int count, int ignored) {
        this.$r8$classId = 1;
        this.$planName = planName;
        this.$count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                int iIntValue = ((Integer) changed).intValue();
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int days = this.$count;
                    String planName = this.$planName;
                    String text;
                    // Counts of 1, 0 and any negative value all take the tomorrow text; only 2 or
                    // more get a day count. Each branch opens its own replaceable group with a
                    // distinct key, so the composer can tell the branches apart when the count
                    // crosses that boundary, and the single endReplaceableGroup below closes
                    // whichever one was opened.
                    if (days <= 1) {
                        composer.startReplaceableGroup(1130680544);
                        text = Localizer.localizeWithValue("Your {n} plan expires tomorrow", planName, composer);
                    } else {
                        composer.startReplaceableGroup(1130683853);
                        // The {d} placeholder is replaced after localization, so for a count of 5
                        // the localized template ends up with 5 in place of {d}.
                        text = Localizer.localizeWithValue("Your {n} plan expires in {d} days", planName, composer).replace("{d}", String.valueOf(days));
                    }
                    composer.endReplaceableGroup();
                    Text.render(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                // This variant performs no skip check and renders the badge on every call.
                int iHashOf = Compose.hashOf(7);
                UiComponents.renderCountBadge(this.$planName, this.$count, composer2, iHashOf);
                return Unit.INSTANCE;
        }
    }
}
