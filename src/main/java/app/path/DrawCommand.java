package app.path;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;

/**
 * Base class for a drawing command. If a [callback] is set, it is invoked
 * with this command when {@link #invokeCallback()} is called.
 */
public abstract class DrawCommand {
    public Function1 callback;

    public abstract void draw(DrawScope drawScope);

    public Function1 getCallback() {
        return this.callback;
    }

    /**
     * This does nothing when no callback is set. It reads getCallback(), so a subclass override of
     * it takes effect here.
     */
    public final void invokeCallback() {
        Function1 callback = getCallback();
        if (callback != null) {
            callback.invoke(this);
        }
    }

    /**
     * The argument is stored in a Function1 field, so Function1 must stay assignable to
     * Function1.
     */
    public void setCallback(Function1 callback) {
        this.callback = callback;
    }
}
