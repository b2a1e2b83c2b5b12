/*
 * Wraps an alert context and an id as a no-argument action that, when invoked, starts a coroutine
 * for that id in the stored scope. The variant chooses which coroutine is started.
 */
package app.scanner.ui;

import app.alert.AlertContext;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAction implements Function0<Object> {
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AlertContext alertContext;
    public final String id;

    /**
     * The id is passed unchanged to whichever coroutine invoke builds.
     */
    public LaunchAction(kotlinx.coroutines.CoroutineScope scope, AlertContext alertContext, String id, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.alertContext = alertContext;
        this.id = id;
    }

    @Override // Function0
    public final Object invoke() {
        // Variant 0 runs LaunchCoroutine and any other value runs ClearEntryCoroutine. Each call
        // creates a fresh coroutine object and launches it in this.scope, so two calls
        // start two runs.
        switch (this.variant) {
            case 0:
                LaunchCoroutine launchCoroutine = new LaunchCoroutine(this.alertContext, this.id, null);
                // Because launch gets EmptyCoroutineContext, the coroutine runs in the scope's own
                // context, and CoroutineStart.DEFAULT schedules it at once. invoke returns Unit
                // without waiting for the coroutine to finish.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, launchCoroutine);
                return Unit.INSTANCE;
            default:
                ClearEntryCoroutine clearEntryCoroutine = new ClearEntryCoroutine(this.alertContext, this.id, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, clearEntryCoroutine);
                return Unit.INSTANCE;
        }
    }
}
