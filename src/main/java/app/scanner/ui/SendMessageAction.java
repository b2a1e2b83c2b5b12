/*
 * Handles a click in one of two ways, chosen by the constructor. Send mode trims the input and, if
 * the result is not empty and no send is in flight, sets the sending flag and launches a
 * SendMessageJob. Spin mode finds the host Activity, turns on the spin toggle in the input state
 * and launches a SpinTokenLoader. Several fields are typed Object or MutableState because the two
 * modes store different kinds in them, and invoke casts them back per mode.
 */
package app.scanner.ui;

import android.app.Activity;
import android.content.Context;

import com.syririx.scanner.data.model.CoinsSummary;
import app.promo.UiComponents;

import androidx.compose.animation.core.Animatable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.alert.AlertContext;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Click listener lambda, extracted from outer function, final class
public final class SendMessageAction implements Function0 {
    public final int mode;        // 0 = send, 1 = spin
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState input;
    public final AlertContext alertContext;
    public final Object extraA;   // lastMessageId or coins summary
    public final Object extraB;   // chatMe or animation state
    /**
     * MutableState in send mode and MutableIntState in spin mode; spin mode casts it back before
     * use.
     */
    public final MutableState upgradeState;
    /**
     * A SnapshotStateList of messages in send mode, a MutableIntState in spin mode.
     */
    public final Object messages;
    public final MutableState sendingState;
    public final MutableLongState store;
    public final String chatId;
    /**
     * A LazyListState in send mode, the source string in spin mode.
     */
    public final Object refresher;

    /**
     * Spin mode. scope is an AlertRepository, and it is also the coroutine scope the job is
     * launched in.
     */
    public SendMessageAction(Context context, CoroutineScope scope, MutableState input, AlertContext alertContext, CoinsSummary extraA, Animatable extraB, MutableIntState upgradeState, MutableIntState messages, MutableState sendingState, MutableLongState store, String chatId, String refresher) {
        this.mode = 1;
        this.context = context;
        this.scope = scope;
        this.input = input;
        this.alertContext = alertContext;
        this.extraA = extraA;
        this.extraB = extraB;
        this.upgradeState = upgradeState;
        this.messages = messages;
        this.sendingState = sendingState;
        this.store = store;
        this.chatId = chatId;
        this.refresher = refresher;
    }

    public SendMessageAction(CoroutineScope scope, MutableState input, MutableState sendingState, AlertContext alertContext, String chatId, SnapshotStateList messages, LazyListState refresher, Context context, MutableLongState store, MutableState lastMessageId, MutableState chatMe, MutableState upgradeState) {
        this.mode = 0;
        this.scope = scope;
        this.input = input;
        this.sendingState = sendingState;
        this.alertContext = alertContext;
        this.chatId = chatId;
        this.messages = messages;
        this.refresher = refresher;
        this.context = context;
        this.store = store;
        this.extraA = lastMessageId;
        this.extraB = chatMe;
        this.upgradeState = upgradeState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                SnapshotStateList messages = (SnapshotStateList) this.messages;
                LazyListState refresher = (LazyListState) this.refresher;
                MutableState lastMessageId = (MutableState) extraA;
                MutableState chatMe = (MutableState) extraB;

                // Trimming first means surrounding whitespace is dropped and blank input is
                // ignored: "  hi " sends "hi", and "   " returns without launching.
                String text = StringsKt.trim((String) input.getValue()).toString();
                if (text.length() == 0) {
                    return Unit.INSTANCE;
                }

                // The flag is set before launch, so a second tap sees true and launches nothing;
                // the job receives sendingState, and nothing in this method sets it back to false.
                if (!(Boolean) sendingState.getValue()) {
                    sendingState.setValue(Boolean.TRUE);
                    SendMessageJob sendJob = new SendMessageJob(alertContext, chatId, text, messages, refresher, context, store, input, lastMessageId, chatMe, upgradeState, sendingState, null);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sendJob);
                }
                return Unit.INSTANCE;
            }
            default: { // mode=1: spin
                CoinsSummary coins = (CoinsSummary) extraA;
                Animatable animation = (Animatable) extraB;
                MutableIntState upgradeState = (MutableIntState) this.upgradeState;
                MutableIntState messages = (MutableIntState) this.messages;
                String source = (String) this.refresher;

                // Without an Activity the spin is skipped entirely and the toggle is left
                // untouched.
                Activity activity = UiComponents.findActivity(context);
                if (activity != null) {
                    // The toggle is turned on before the loader is launched, so it is already true
                    // by the time the loader's first step runs.
                    RewardsScreens.updateSpinToggle(input, true);
                    SpinTokenLoader spinJob = new SpinTokenLoader(alertContext, context, activity, input, scope, coins, animation, upgradeState, messages, sendingState, store, chatId, source, null);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, spinJob);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
