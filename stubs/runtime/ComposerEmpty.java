// Stand-in name: the compiled-form code's name for Composer.Empty, the "nothing remembered yet" marker.
package runtime;

import androidx.compose.runtime.Composer;

public final class ComposerEmpty {
    /** {@code Composer.Empty} */
    public static final Object INSTANCE = Composer.Companion.getEmpty();

    private ComposerEmpty() {
    }
}
