/*
 * Draws a chart inside a clipped, rounded box with the surface color. Two pointer-input handlers
 * are attached, both working on the shared colors state, and then the chart is painted through a
 * draw callback. After that it emits the hours preview. The two handlers are remembered once for
 * the composition, while the draw callback is rebuilt whenever items, count, spacing or padding
 * change. Remembered slots are read in call order, so the three rememberedValue calls must stay in
 * the same order on every recomposition.
 */
package app.scanner.ui;

import java.util.List;

import androidx.compose.ui.Modifier;
import app.colorspace.Shapes;
import drawing.CoroutineRunner;
import input.PointerInput;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.MutableState;
import shapes.CornerShapes;
import app.theme.AppColors;
import util.ModifierExtensions;

// Composable lambda, final class
public final class ColumnContentLambda implements Function2 {
    public final List items;
    public final int count;
    public final float spacing;
    public final float padding;
    public final MutableState colors;

    public ColumnContentLambda(float spacing, float padding, int n, MutableState colors, List items) {
        this.items = items;
        this.count = n;
        this.spacing = spacing;
        this.padding = padding;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Only the low two bits of the changed mask matter here; a value of 2 means nothing
        // changed, so a skipping composer can jump past the whole group.
        int i = ((Integer) changed).intValue() & 3;
        Unit unit = Unit.INSTANCE;
        if (i == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        Modifier box = androidx.compose.foundation.a_2.b(ModifierExtensions.clip(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.b(Modifier.Companion,
                1.0F), 130), CornerShapes.rounded(8)), AppColors.INSTANCE.getSurfaceColor(), Shapes.rectangle);
        Object tapHandler = composer.rememberedValue();
        MutableState colors = this.colors;
        Object composerEmpty = ComposerEmpty.INSTANCE;
        // ComposerEmpty marks a slot never written, so the handler is created on first composition
        // and reused after that; a different colors state passed in later is not picked up by it.
        if (tapHandler == composerEmpty) {
            tapHandler = new StateCollector(colors);
            composer.updateRememberedValue(tapHandler);
        }
        Modifier withCollector = PointerInput.pointerInput(box, unit, (Function2) tapHandler);

        // Read straight after the first slot, so this is the next remembered slot in sequence.
        Object dragHandler = composer.rememberedValue();
        if (dragHandler == composerEmpty) {
            dragHandler = new CollectFlowSuspend(colors);
            composer.updateRememberedValue(dragHandler);
        }
        Modifier withFlow = PointerInput.pointerInput(withCollector, unit, (Function2) dragHandler);

        List items = this.items;
        // Every changed call has to run on every composition to keep the slot sequence stable,
        // which is why the non-short-circuit | combines them below.
        boolean changedItems = composer.changedInstance(items);
        int count = this.count;
        boolean changedCount = composer.changed(count);
        float spacing = this.spacing;
        boolean changedSpacing = composer.changed(spacing);
        float padding = this.padding;
        boolean changedPadding = composer.changed(padding);
        Object drawCallback = composer.rememberedValue();
        if (changedItems | changedCount | changedSpacing | changedPadding || drawCallback == composerEmpty) {
            // The new callback captures the current values, e.g. a new count of 24 replaces the
            // remembered one built with the old count.
            VolumeChartDraw draw = new VolumeChartDraw(spacing, padding, count, colors, items);
            composer.updateRememberedValue(draw);
            drawCallback = draw;
        }
        // The chart is drawn on the modifier that already carries both pointer handlers.
        CoroutineRunner.draw(withFlow, (Function1) drawCallback, composer, 0);
        TimeZoneOverlapKt.HoursPreview(composer, 0);
        return unit;
    }
}
