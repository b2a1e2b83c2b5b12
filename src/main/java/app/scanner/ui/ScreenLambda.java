/*
 * Acts as a composable wrapper that calls TimeRow again with the title, subtitle, duration, alpha,
 * enabled flag and both callbacks it was built with.
 */
package app.scanner.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.RecomposeFlags;

public final class ScreenLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final long duration;
    public final float alpha;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function0 onDismiss;

    public ScreenLambda(String title, String subtitle, long duration, float alpha, boolean enabled, Function1 onClick, Function0 onDismiss, int n) {
        this.title = title;
        this.subtitle = subtitle;
        this.duration = duration;
        this.alpha = alpha;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // A constant mask goes through updateChangedFlags in place of the incoming changed value,
        // so every call reports the same change state to TimeRow.
        int i = RecomposeFlags.updateChangedFlags(1769473);
        TimeZoneOverlapKt.TimeRow(title, subtitle, duration, alpha, enabled, onClick, onDismiss, composer, i);
        return Unit.INSTANCE;
    }
}
