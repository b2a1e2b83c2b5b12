package app.path;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import functions.StateCallback;
import nodes.DrawCallback;

/**
 * Base class for a drawing command. If a [callback] is set, it is invoked
 * with this command when {@link #invokeCallback()} is called.
 */
public abstract class DrawCommand {
    public StateCallback callback;

    public abstract void draw(DrawScope drawScope);

    public StateCallback getCallback() {
        return this.callback;
    }

    /**
     * This does nothing when no callback is set. It reads getCallback(), so a subclass override of
     * it takes effect here.
     */
    public final void invokeCallback() {
        StateCallback callback = getCallback();
        if (callback != null) {
            callback.invoke(this);
        }
    }

    /**
     * The argument is stored in a StateCallback field, so DrawCallback must stay assignable to
     * StateCallback.
     */
    public void setCallback(DrawCallback callback) {
        this.callback = callback;
    }
}
