/*
 * Value type holding one y coordinate and passing 3 to the ActivityLambda constructor; its
 * equality, hashing and text form depend on y alone.
 */
package app.path;

import com.google.android.gms.internal.ads.tq;

/**
 * This path action represents a vertical line to the [y] coordinate action.
 */
public final class VerticalTo extends ActivityLambda {
    public final float y;

    public VerticalTo(float y) {
        super(3);
        this.y = y;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalTo)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode below, so equal objects hash alike.
        return Float.compare(this.y, ((VerticalTo) obj).y) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.y);
    }

    public final String toString() {
        return tq.m(new StringBuilder("VerticalTo(y="), this.y, ')');
    }
}
