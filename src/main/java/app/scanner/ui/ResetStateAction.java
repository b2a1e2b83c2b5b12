/*
 * Handles a click by first setting the shared toggle state to true. It then launches a
 * ResetStateJob in the AlertRepository scope. The job receives the context, chat id and
 * repository, plus the error, result and toggle states it can update.
 */
package app.scanner.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import repo.ResetRepository;
import app.alert.AlertContext;
import androidx.compose.runtime.MutableState;
import scope.AlertRepository;

public final class ResetStateAction implements Function0 {
    public final AlertRepository scope;
    public final MutableState state;
    public final AlertContext alertContext;
    public final int flags;
    public final Context context;
    public final String chatId;
    public final ResetRepository repository;
    public final MutableState errorState;
    public final MutableState resultState;

    public ResetStateAction(AlertRepository scope, MutableState state, AlertContext alertContext, int flags, Context context, String chatId, ResetRepository repository, MutableState errorState, MutableState resultState) {
        this.scope = scope;
        this.state = state;
        this.alertContext = alertContext;
        this.flags = flags;
        this.context = context;
        this.chatId = chatId;
        this.repository = repository;
        this.errorState = errorState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        // The toggle is set before launch, so the UI sees it change even before the job's first
        // step runs.
        RewardsScreens.updateToggle(state, true);
        ResetStateJob job = new ResetStateJob(alertContext, flags, context, chatId, repository, errorState, resultState, state, null);
        // With default mask 3, launch$default fills in both the coroutine context and the start
        // mode with their defaults.
        BuildersKt.launch$default(scope, null, null, job, 3, null);
        return Unit.INSTANCE;
    }
}
