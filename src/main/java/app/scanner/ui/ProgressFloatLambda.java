/*
 * Handles pointer input by turning a pointer change's x position into a fraction of the pointer
 * area's width and writing it into the shared progress state. Both mode values run the same
 * computation and store the same result.
 */
package app.scanner.ui;

import java.util.List;

import geometry.Point;
import input.PointerArea;
import input.PointerChange;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ranges.RangesKt;

public final class ProgressFloatLambda implements Function2 {
    public final int mode;
    public final PointerArea pointerArea;
    public final MutableState progress;

    public ProgressFloatLambda(PointerArea pointerArea, MutableState progress, int mode) {
        this.mode = mode;
        this.pointerArea = pointerArea;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj, Object it) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        PointerChange change = (PointerChange) obj;
        // the upper 32 bits of the packed size hold the width
        switch (mode) {
            case 0:
                // The fraction is x divided by width, clamped to 0..0.999: x 150 on a 300-wide
                // area gives 0.5, x 300 or more gives 0.999 instead of 1, and a negative x gives
                // 0.
                progress.setValue(RangesKt.coerceIn(Point.x(change.position) / (int) (pointerArea.getSize() >> 32), 0.0F, 0.999F));
                return unit;
            default: {
                Float value = RangesKt.coerceIn(Point.x(change.position) / (int) (pointerArea.getSize() >> 32), 0.0F, 0.999F);
                progress.setValue(value);
                return unit;
            }
        }
    }
}
