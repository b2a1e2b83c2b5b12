/*
 * Acts as a composable wrapper that calls one of two composables with its two stored arguments.
 * Kind 0 casts them to CryptoHours and Modifier for the hours chart. Any other kind casts them to
 * a label and click handler for a settings row. The incoming changed value is not used; the stored
 * flags are passed on instead.
 */
package app.scanner.ui;

import androidx.compose.ui.Modifier;
import com.syririx.scanner.data.model.CryptoHours;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.RecomposeFlags;

// composable lambda wrapper
public final class DelegatingLambda implements Function2 {
    public final int kind;    // 0 = cryptoHoursChart, otherwise SettingsRow
    public final Object first;
    public final Object second;
    public final int flags;

    public DelegatingLambda(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: { // cryptoHoursChart(hours, modifier, ...)
                CryptoHours hours = (CryptoHours) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerObj;
                // OR-ing 1 into the stored flags sets the force bit before updateChangedFlags, so
                // the chart recomposes instead of skipping.
                ScannerScreensKt.cryptoHoursChart(hours, modifier, composer, RecomposeFlags.updateChangedFlags(flags | 1));
                break;
            }
            default: { // SettingsRow(label, onClick, ...)
                // If first or second does not hold the type this kind expects, the cast throws
                // ClassCastException.
                String label = (String) first;
                Function0 onClick = (Function0) second;
                Composer composer = (Composer) composerObj;
                // Gets the same forced flags as the chart branch.
                AccountScreensKt.SettingsRow(label, onClick, composer, RecomposeFlags.updateChangedFlags(flags | 1));
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
