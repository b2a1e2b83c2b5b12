/*
 * Acts as a composable wrapper that calls a scan item composable with the stored item and action
 * callback. Mode 0 draws the row form, and any other mode draws the card form.
 */
package app.scanner.ui;

import com.syririx.scanner.data.model.ScanItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.RecomposeFlags;

public final class ScanItemLambda implements Function2 {
    public final int mode;  // 0 = scanItemRow, otherwise ScanItemCard
    public final ScanItem item;
    public final Function0 onAction;

    public ScanItemLambda(ScanItem item, Function0 onAction, int unused, int mode) {
        this.mode = mode;
        this.item = item;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        Composer composer = (Composer) composerObj;
        switch (mode) {
            case 0: {
                // updateChangedFlags(1) passes only the force bit, so the child recomposes with no
                // per-argument change information.
                int changed1 = RecomposeFlags.updateChangedFlags(1);
                ScannerScreensKt.scanItemRow(item, this.onAction, composer, changed1);
                break;
            }
            default: {
                // The card form gets the same forced flags as the row form.
                int changed1 = RecomposeFlags.updateChangedFlags(1);
                ScannerScreen.ScanItemCard(item, this.onAction, composer, changed1);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
