// Stand-in name: the hand-driven code's name for a static ProvidableCompositionLocal (staticCompositionLocalOf);
// it provides its values as androidx.compose.runtime's static locals do.
package runtime;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;

public class PanelState<T> extends ProvidableCompositionLocal<T> {

    public PanelState(Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public ProvidedValue<T> defaultProvidedValue$runtime(T value) {
        return new ProvidedValue<>(this, value, value == null, null, null, null, false);
    }
}
