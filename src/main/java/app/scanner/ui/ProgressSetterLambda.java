/*
 * Takes a single Point and stores its x as a fraction of the pointer area's width into the shared
 * progress state. Both modes compute and store the same value.
 */
package app.scanner.ui;

import java.util.List;

import geometry.Point;
import input.PointerArea;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.ranges.RangesKt;

public final class ProgressSetterLambda implements Function1 {
    public final int mode;
    public final PointerArea pointerArea;
    public final MutableState progress;

    public ProgressSetterLambda(PointerArea pointerArea, MutableState progress, int mode) {
        this.mode = mode;
        this.pointerArea = pointerArea;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Point point = (Point) obj;
        // the upper 32 bits of the packed size hold the width
        switch (mode) {
            case 0:
                // Clamped to 0..0.999: x 60 on a 240-wide area stores 0.25, x 240 stores 0.999 and
                // a negative x stores 0.
                progress.setValue(RangesKt.coerceIn(Point.x(point.packed) / (int) (pointerArea.getSize() >> 32), 0.0F, 0.999F));
                return unit;
            default: {
                Float value = RangesKt.coerceIn(Point.x(point.packed) / (int) (pointerArea.getSize() >> 32), 0.0F, 0.999F);
                progress.setValue(value);
                return unit;
            }
        }
    }
}
