/*
 * Handles a click in one of two ways, chosen by the constructor that built it. Report mode
 * launches a coroutine that reports the chat message. Mute mode launches one that mutes the
 * message's author and shows a toast naming them. Both launch into the captured scope with default
 * start and then set the shared MutableState to null without waiting for the launched job.
 */
package app.scanner.ui;

import android.content.Context;

import com.syririx.scanner.data.model.ChatMessage;
import app.promo.UiComponents;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.alert.AlertContext;
import androidx.compose.runtime.MutableState;

// Click listener lambda, extracted from outer function, final class
public final class BlockUserAction implements Function0 {
    public final int mode;         // 0 = report, otherwise mute
    public final CoroutineScope scope;
    public final Context context;
    public final AlertContext alertContext;
    public final ChatMessage message;
    /**
     * Set to null after either action so that the composable observing it can react.
     */
    public final MutableState state;

    /**
     * Report mode. The two constructors differ only in whether alertContext or message comes third.
     */
    public BlockUserAction(CoroutineScope scope, Context context, AlertContext alertContext, ChatMessage message, MutableState state) {
        this.mode = 0;
        this.scope = scope;
        this.context = context;
        this.alertContext = alertContext;
        this.message = message;
        this.state = state;
    }

    /**
     * Mute mode; putting message before alertContext is what selects this constructor and sets
     * mode to 1.
     */
    public BlockUserAction(CoroutineScope scope, Context context, ChatMessage message, AlertContext alertContext, MutableState state) {
        this.mode = 1;
        this.scope = scope;
        this.context = context;
        this.message = message;
        this.alertContext = alertContext;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Function2<Object, Continuation<? super Unit>, Object> job = (s, c) -> ReportChatMessageKt.ReportChatMessage(context, alertContext, this.message, c);
                // launch returns at once, so the state reset below happens before the report has
                // finished or failed.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                state.setValue(null);
                break;
            }
            default: {
                // Copied into a local so that the lambda and the toast read the same message
                // reference.
                ChatMessage message = this.message;
                Function2<Object, Continuation<? super Unit>, Object> job = (s, c) -> MuteUserKt.MuteUser(alertContext, message, c);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                // The name is read directly, so message must be non-null here or the toast is
                // never shown.
                String msg = "You won't see messages from " + message.getName();
                UiComponents.showToast(context, msg);
                state.setValue(null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
