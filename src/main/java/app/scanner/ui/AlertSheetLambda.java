/*
 * Builds an alert sheet's submit button each time it is invoked with a composer and a flags
 * Integer. Whether the button is enabled comes from the submitting flag, the input text and, for
 * threshold alert types, whether the threshold text parses as a number. It then reuses or creates
 * one AlertSheetAction, which receives the scope, context, callbacks, controller and every form
 * state, and passes it with the enabled flag and a fixed label to L.w2_2.b.
 */
package app.scanner.ui;

import android.content.Context;

import app.alert.AlertContext;
import com.syririx.scanner.data.model.AlertType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AlertSheetLambda implements Function2<Object, Object, Object> {
    public final AlertType alertType;
    public final Function0 callback;
    public final Function0 otherCallback;
    /**
     * Holds a Boolean. While it is true the button is disabled whatever the text fields hold, and
     * it is also handed to AlertSheetAction.
     */
    public final androidx.compose.runtime.MutableState submitting;
    public final AlertContext alertContext;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState inputText;
    public final androidx.compose.runtime.MutableState firstFormState;
    public final Context context;
    public final androidx.navigation.NavController controller;
    public final androidx.compose.runtime.MutableState thresholdText;
    public final androidx.compose.runtime.MutableState thirdFormState;
    public final androidx.compose.runtime.MutableState fourthFormState;
    public final androidx.compose.runtime.MutableState secondFormState;

    public AlertSheetLambda(AlertType alertType, kotlinx.coroutines.CoroutineScope scope, AlertContext alertContext, Context context, Function0 callback, Function0 otherCallback, androidx.navigation.NavController controller, androidx.compose.runtime.MutableState submitting, androidx.compose.runtime.MutableState inputText, androidx.compose.runtime.MutableState thresholdText, androidx.compose.runtime.MutableState firstFormState, androidx.compose.runtime.MutableState secondFormState, androidx.compose.runtime.MutableState thirdFormState, androidx.compose.runtime.MutableState fourthFormState) {
        this.alertType = alertType;
        this.scope = scope;
        this.alertContext = alertContext;
        this.context = context;
        this.callback = callback;
        this.otherCallback = otherCallback;
        this.controller = controller;
        this.submitting = submitting;
        this.inputText = inputText;
        this.thresholdText = thresholdText;
        this.firstFormState = firstFormState;
        this.secondFormState = secondFormState;
        this.thirdFormState = thirdFormState;
        this.fourthFormState = fourthFormState;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changed) {
        // Throws ClassCastException if the first argument is not a P.q_2, and the Integer cast
        // below fails the same way for changed.
        P.q_2 composer = (P.q_2) composerArg;
        // When the low two bits of changed equal 2 and composer.C() is true, only composer.P() runs
        // and nothing is drawn.
        if ((((Integer) changed).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            androidx.compose.runtime.MutableState submitting = this.submitting;
            // enabled is true only while submitting is false and the input
            // text is not blank. It is recomputed on every pass and is never cached.
            boolean enabled = !((Boolean) submitting.getValue()).booleanValue() && !kotlin.text.StringsKt.isBlank((String) this.inputText.getValue());
            AlertType alertType = this.alertType;
            // Threshold alerts also need a numeric threshold.
            if (enabled && alertType != null && alertType.getThreshold() && kotlin.text.StringsKt.toDoubleOrNull((String) this.thresholdText.getValue()) == null) {
                enabled = false;
            }
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            boolean scopeChanged = composer.i(scope);
            AlertContext alertContext = this.alertContext;
            // The results are joined with | rather than ||, so every composer.i and composer.g
            // call runs on each pass in this fixed order, even when an earlier result was already
            // true.
            boolean alertContextChanged = scopeChanged | composer.i(alertContext);
            Context context = this.context;
            boolean contextChanged = alertContextChanged | composer.i(context);
            Function0 callback = this.callback;
            boolean callbackChanged = contextChanged | composer.g(callback);
            Function0 otherCallback = this.otherCallback;
            boolean otherCallbackChanged = callbackChanged | composer.g(otherCallback);
            androidx.navigation.NavController controller = this.controller;
            boolean controllerChanged = otherCallbackChanged | composer.i(controller);
            Object remembered = composer.L();
            // A new AlertSheetAction is made only when one of the six checked values gives true or
            // the stored object is P.m_2.a. Otherwise the stored one is reused. The MutableState
            // fields are passed to the action but are not part of this check.
            if (controllerChanged || remembered == P.m_2.a) {
                AlertSheetAction alertSheetAction = new AlertSheetAction(scope, submitting, this.firstFormState, alertContext, context, callback, otherCallback, controller, this.secondFormState, this.inputText, this.thirdFormState, this.fourthFormState, this.thresholdText);
                composer.f0(alertSheetAction);
                remembered = alertSheetAction;
            }
            // remembered is cast to Function0, so when no new action was made, whatever
            // composer.L() returned must be one.
            L.w2_2.b((Function0) remembered, null, enabled, null, null, null, null, null, ScannerScreensKt.createAlertButtonLabel, composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
