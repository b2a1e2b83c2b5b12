/*
 * Renders a slider at the stored fraction, clamped to 0..1. The thumb uses the accent color and
 * the active track uses the accent at 60% alpha. Every other color slot takes the transparent
 * value unless it is unspecified, in which case the theme default is used. Value changes go
 * through a NumericInputFilter that wraps the caller's content callback. The filter is remembered
 * until that callback changes.
 */
package app.scanner.ui;

import androidx.compose.ui.Modifier;
import app.colorspace.BrushDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.Colors;
import material.SliderColorSet;
import material.Sliders;
import material.ThemeColors;
import material.ThemeLocals;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import app.theme.AppColors;
import kotlin.ranges.RangesKt;

// Composable lambda, final class
public final class FractionContentLambda implements Function2 {
    public final float fraction;
    public final Function1 content;

    public FractionContentLambda(float fraction, Function1 content) {
        this.fraction = fraction;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean the inputs are unchanged, so a skipping composer jumps to
        // the group end.
        if ((((Integer) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Clamping keeps out-of-range input valid for the slider: 1.4 becomes 1.0 and -0.2
            // becomes 0.0.
            float fraction = RangesKt.coerceIn(this.fraction, 0.0F, 1.0F);

            Colors sliderDefaults = Colors.INSTANCE;
            long accent = AppColors.INSTANCE.getAccentColor();
            // The accent at 0.6 alpha, used only for the active track.
            long alpha = BrushDefaults.withAlpha(0.6F, accent);
            long gradientEnd = BrushDefaults.transparent;

            // The theme defaults are read every time, but each one is used only when its override
            // is unspecified.
            SliderColorSet colors = Colors.defaultColors((ThemeColors) composer.consume(ThemeLocals.localThemeColors));
            // 16L is the unspecified color; it falls back to the theme's default
            long thumb = accent == 16L ? colors.thumbColor : accent;
            long activeTrack = alpha == 16L ? colors.activeTrackColor : alpha;
            // All eight slots from here down test the same gradientEnd value, so they either all
            // take it or all fall back to their own theme defaults.
            long activeTick = gradientEnd != 16L ? gradientEnd : colors.activeTickColor;
            long inactiveTrack = gradientEnd != 16L ? gradientEnd : colors.inactiveTrackColor;
            long inactiveTick = gradientEnd != 16L ? gradientEnd : colors.inactiveTickColor;
            long disabledThumb = gradientEnd != 16L ? gradientEnd : colors.disabledThumbColor;
            long disabledActiveTrack = gradientEnd != 16L ? gradientEnd : colors.disabledActiveTrackColor;
            long disabledActiveTick = gradientEnd != 16L ? gradientEnd : colors.disabledActiveTickColor;
            long disabledInactiveTrack = gradientEnd != 16L ? gradientEnd : colors.disabledInactiveTrackColor;
            long disabledInactiveTick = gradientEnd == 16L ? colors.disabledInactiveTickColor : gradientEnd;
            // The argument order must match SliderColorSet's constructor: thumb, active track and
            // tick, inactive track and tick, then the five disabled colors.
            SliderColorSet sliderColors = new SliderColorSet(thumb, activeTrack, activeTick, inactiveTrack, inactiveTick,
                    disabledThumb, disabledActiveTrack, disabledActiveTick, disabledInactiveTrack, disabledInactiveTick);
            Modifier modifier = androidx.compose.foundation.layout.c_2.d(Modifier.Companion, 28);

            Function1 content = this.content;
            boolean changedContent = composer.changed(content);
            Object v = composer.rememberedValue();
            // When the caller passes a new callback, the filter is replaced, so slider changes
            // never go to an outdated callback.
            if (changedContent || v == ComposerEmpty.INSTANCE) {
                v = new NumericInputFilter(2, content);
                composer.updateRememberedValue(v);
            }

            Sliders.slider(fraction, (Function1) v, modifier, false, null, sliderColors, null, composer, 384);
        }
        return Unit.INSTANCE;
    }
}
