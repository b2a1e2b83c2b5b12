/*
 * Builds a table indexed by DayOfWeek ordinal: SATURDAY maps to 1, FRIDAY to 2 and SUNDAY to 3,
 * and every other day stays 0 for switches to branch on. Each entry is guarded, so a missing
 * constant leaves its slot at 0.
 */
package app.scanner.ui;

import java.time.DayOfWeek;

// Ordinal lookup table used by switches over DayOfWeek
public abstract class DayOfWeekMapping {
    public static final int[] $SwitchMap$java$time$DayOfWeek;

    static {
        int[] is = new int[DayOfWeek.values().length];
        try {
            is[DayOfWeek.SATURDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayOfWeek.FRIDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayOfWeek.SUNDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$time$DayOfWeek = is;
    }
}
