/*
 * Builds composed content for one of two kinds: kind 0 for the main screen body and kind 1 for a
 * pair of icon actions. The two public constructors fix the kind and the runtime types of callback
 * and context that invoke later casts back. Kind 0 first passes bottom bar, snackbar and nav host
 * slots to C2_2.a. It then lays out, in a fixed order, the market message, plan expiry,
 * announcement, prompt step and update dialogs, each shown only while its state value is non-null
 * or, for the prompt, one of steps 1 to 3. It ends by handing the navigation and pending-route
 * effects to d_2. Kind 1 builds a back action and a watchlist action, each through w2_2.g.
 */
package app.background

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import L.C2_2
import L.W_2
import androidx.compose.material3.SnackbarHostState
import L.w2_2
import P.U_2
import P.d_2
import P.m_2
import P.q_2
import P.y_2
import android.content.Context
import ui.AndroidCompositionLocals_androidKt
import app.actions.AnnouncementDismissAction
import app.announcements.AnnouncementEvents
import app.api.MarketSettings
import app.config.ConfigRepository
import app.core.DismissUpdateAction
import app.promo.UiComponents
import app.alert.AlertContext
import app.background.AlertTypeEffect as SupportLinkButton
import app.background.ChatContent as MessageText
import app.background.CoinActionCallback as ResetStepAction
import app.background.CoinBalanceContent as StepButton
import app.background.FeedbackContent as StepActionContent
import app.background.PlanExpiryContent as PlanExpiryTitle
import app.background.ScreenLambdas as SnackbarSlot
import app.background.WelcomeNavigationEffect as NavigationEffect
import app.scanner.ui.WatchlistStarAction
import app.scanner.ui.DismissAction
import app.scanner.ui.ScannerSlots
import app.update.UpdateInfo
import app.update.UpdateNotifier
import app.widgets.UpdateDialogContent
import com.syririx.scanner.data.model.Announcement
import com.syririx.scanner.data.model.User
import com.google.android.gms.internal.ads.tq
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry

/**
 * kind picks the branch in invoke. callback and context are kept as Any? so that both variants
 * share one shape. userState is typed State here, although both public constructors take a
 * MutableState.
 */
class PaywallScreenLambda private constructor(
    val kind: Int,
    val viewModel: NavController,
    val session: AlertContext,
    val enabled: Boolean,
    val source: String,
    val callback: Any?,
    val context: Any?,
    val tag: String,
    val userState: State<Any?>,
    val planName: String,
) : (Any?, Any?) -> Any? {

    /**
     * Kind 0: callback must be a () -> Any? and context a SnackbarHostState, because invoke casts them back to
     * exactly these types.
     */
    constructor(
        viewModel: NavController,
        session: AlertContext,
        enabled: Boolean,
        source: String,
        callback: () -> Any?,
        context: SnackbarHostState,
        tag: String,
        userState: MutableState<Any?>,
        planName: String,
    ) : this(0, viewModel, session, enabled, source, callback, context, tag, userState, planName)

    /**
     * Kind 1: callback is the CoroutineScope and context an Android Context, and invoke casts them back
     * the same way.
     */
    constructor(
        viewModel: NavController,
        source: String,
        tag: String,
        callback: CoroutineScope,
        session: AlertContext,
        planName: String,
        enabled: Boolean,
        context: Context,
        userState: MutableState<Any?>,
    ) : this(1, viewModel, session, enabled, source, callback, context, tag, userState, planName)

    /**
     * For either kind, composerArg must be a q_2 and marker an Int, since both branches cast them.
     * Any kind other than 0 takes the second branch, and the result is always Unit.
     */
    override fun invoke(composerArg: Any?, marker: Any?): Any? {
        when (kind) {
            0 -> {
                // The same policy is passed to each d_2.O call below, so the message, expiry and
                // announcement holders are all made with one argument.
                val policy = U_2.f
                val onAction = callback as Function0<*>
                val snackbarHostState = context as SnackbarHostState
                val composer = composerArg as q_2
                // When marker's low two bits equal 2 and composer.C() is true, only composer.P()
                // runs. For example, marker 6 (binary 110) gives 2, while marker 7 gives 3 and
                // always takes the full path.
                if (((marker as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val nav = viewModel
                    val state = d_2.w(nav.currentBackStackEntryFlow, null, null, composer, 48, 2)
                    val user = (state.value as NavBackStackEntry?)?.destination
                    // uid is null when the state holds no entry or the entry's destination has no
                    // route; it reaches BottomNavigationBar unchanged.
                    val uid: String? = user?.route
                    // The scheme's background colour is passed to C2_2.a as a raw Long taken from
                    // its packed value.
                    val activeColors = (composer.l(W_2.a) as ColorScheme).background.value.toLong()
                    C2_2.a(
                        null,
                        null,
                        X.f_2.b(1197915265, BottomNavigationBar(uid, nav), composer),
                        X.f_2.b(804916320, SnackbarSlot(0, snackbarHostState), composer),
                        null,
                        0,
                        activeColors,
                        0L,
                        null,
                        X.f_2.b(-769933705, NavHostContent(tag, nav), composer),
                        composer,
                        805309824,
                        435
                    )
                    var messageStored = composer.L()
                    val empty = m_2.a
                    // This read-compare-store pattern recurs below. A new holder is built with
                    // d_2.O and written with f0 only when the slot read by L() equals m_2.a;
                    // otherwise the stored object is reused as is.
                    if (messageStored == empty) {
                        messageStored = d_2.O(null, policy)
                        composer.f0(messageStored)
                    }
                    val messageState = messageStored as MutableState<Any?>
                    val settings = session
                    val marketType = r0.c_2.m((settings.preferences as MarketSettings).marketType, composer)
                    val isEnabled = enabled
                    // Kotlin's Boolean or does not short-circuit, so all four checks are called on
                    // every pass even once one is true. The same holds for every change chain in
                    // this method.
                    val include = composer.h(isEnabled) or composer.i(nav) or composer.i(settings) or composer.g(marketType)
                    var marketEffect = composer.L()
                    if (include || marketEffect == empty) {
                        // The effect captures the flag, nav, settings, marketType and
                        // messageState. The four checked inputs decide when it is rebuilt;
                        // messageState needs no check because it comes from its own slot.
                        marketEffect = MarketMessageEffect(isEnabled, nav, settings, marketType, messageState, null)
                        composer.f0(marketEffect)
                    }
                    d_2.f(composer, marketEffect as Function2<*, *, *>, isEnabled)
                    val message = messageState.value as String?
                    if (message == null) {
                        composer.V(1457995645)
                        composer.q(false)
                    } else {
                        composer.V(1457995646)
                        val countryCode = marketType.value as String?
                        // Anything other than forex is treated as crypto
                        var tf = "forex"
                        // For example, a null market type also yields "crypto". tf is the value
                        // MarketConfirmButton receives.
                        if (countryCode != "forex") tf = "crypto"
                        var dismiss = composer.L()
                        if (dismiss == empty) {
                            // There is no change check here, because the action's only inputs are
                            // messageState and a constant variant. Variant 0 is used for the
                            // market dialog and 1 for the expiry dialog.
                            dismiss = ClearStateAction(messageState, 0)
                            composer.f0(dismiss)
                        }
                        val onDismiss = dismiss as Function0<*>
                        val confirm = X.f_2.b(-390690468, MarketConfirmButton(0, nav, tf, messageState), composer)
                        val dismissButton = X.f_2.b(-447555814, DismissButton(messageState, 0), composer)
                        val text = X.f_2.b(1614629815, MessageText(message, 0), composer)
                        w2_2.a(
                            onDismiss, confirm, null, dismissButton, MainDialogSlots.marketIcon, MainDialogSlots.marketTitle,
                            text, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1797174, 16260
                        )
                        composer.q(false)
                    }
                    var expiryStored = composer.L()
                    if (expiryStored == empty) {
                        expiryStored = d_2.O(null, policy)
                        composer.f0(expiryStored)
                    }
                    val expiryState = expiryStored as MutableState<Any?>
                    // Both values come from the current User in userState; a null user gives null
                    // for each.
                    val expiresAt: Long? = (userState.value as User?)?.planExpiresAt
                    val plan: String? = (userState.value as User?)?.plan
                    val expiryChanged = composer.i(nav) or composer.i(settings)
                    var expiryEffect = composer.L()
                    // PlanExpiryEffect is rebuilt only when nav or settings change. expiresAt and
                    // plan are not captured by it and are passed alongside it to d_2.g instead.
                    if (expiryChanged || expiryEffect == empty) {
                        expiryEffect = PlanExpiryEffect(nav, settings, expiryState, null)
                        composer.f0(expiryEffect)
                    }
                    d_2.g(expiresAt, plan, expiryEffect as Function2<*, *, *>, composer)
                    val daysLeft = expiryState.value as Int?
                    if (daysLeft == null) {
                        composer.V(1459771015)
                        composer.q(false)
                    } else {
                        composer.V(1459771016)
                        val days = daysLeft.toInt()
                        var name = planName
                        if (name.length > 0) {
                            // The first character is upper-cased with Locale.ROOT, so "premium"
                            // becomes "Premium". The length check keeps an empty name empty, since
                            // name[0] would throw on it.
                            name = name[0].toString().uppercase(Locale.ROOT) + name.substring(1)
                        }
                        var dismiss = composer.L()
                        if (dismiss == empty) {
                            dismiss = ClearStateAction(expiryState, 1)
                            composer.f0(dismiss)
                        }
                        val onDismiss = dismiss as Function0<*>
                        val confirm = X.f_2.b(-1420851443, PlanRenewButton(nav, expiryState, 0), composer)
                        val dismissButton = X.f_2.b(-1422685809, DismissButton(expiryState, 1), composer)
                        val title = X.f_2.b(-1424520175, PlanExpiryTitle(days, name), composer)
                        w2_2.a(
                            onDismiss, confirm, null, dismissButton, MainDialogSlots.expiryIcon, title,
                            MainDialogSlots.expiryText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1797174, 16260
                        )
                        composer.q(false)
                    }
                    val announcementScopeHolder = composer.L()
                    // The holder is the slot value when one is stored, and otherwise the result of
                    // tq.i on d_2.A(composer). Either way it is cast to y_2 and its a field is
                    // taken.
                    val announcementScope =
                        ((if (announcementScopeHolder == empty) tq.i(d_2.A(composer), composer) else announcementScopeHolder) as y_2).a
                    var announcementStored = composer.L()
                    if (announcementStored == empty) {
                        announcementStored = d_2.O(null, policy)
                        composer.f0(announcementStored)
                    }
                    val announcementState = announcementStored as MutableState<Any?>
                    // The refresh count may be any Number and is narrowed to Int. It is passed
                    // together with isEnabled to d_2.g beside the effect.
                    val refreshKey: Int = (r0.c_2.m(AnnouncementEvents.refreshCount, composer).value as Number).toInt()
                    val announcementChanged = composer.h(isEnabled) or composer.i(settings)
                    var announcementEffect = composer.L()
                    if (announcementChanged || announcementEffect == empty) {
                        announcementEffect = AnnouncementEffect(isEnabled, settings, announcementState, null)
                        composer.f0(announcementEffect)
                    }
                    d_2.g(refreshKey, isEnabled, announcementEffect as Function2<*, *, *>, composer)
                    val announcement = announcementState.value as Announcement?
                    if (announcement == null) {
                        composer.V(1461760719)
                        composer.q(false)
                    } else {
                        composer.V(1461760720)
                        val dismissChanged =
                            composer.i(announcementScope) or composer.i(settings) or composer.g(announcement)
                        var dismiss = composer.L()
                        if (dismissChanged || dismiss == empty) {
                            val action = AnnouncementDismissAction(announcementScope, announcementState, settings, announcement, 1)
                            composer.f0(action)
                            dismiss = action
                        }
                        val onDismiss = dismiss as Function0<*>
                        // The confirm slot wraps the same onDismiss, so confirming and dismissing
                        // an announcement run one action.
                        val confirm = X.f_2.b(1567512366, ConfirmButton(onDismiss, 0), composer)
                        val title = X.f_2.b(-553535830, AnnouncementContent(announcement, 0), composer)
                        val text = X.f_2.b(2137427593, AnnouncementContent(announcement, 1), composer)
                        // This is the only dialog with no dismiss button slot, which is why its
                        // trailing integers differ from the others.
                        w2_2.a(
                            onDismiss, confirm, null, null, MainDialogSlots.announcementIcon, title, text,
                            null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1794096, 16268
                        )
                        composer.q(false)
                    }
                    var stepStored = composer.L()
                    if (stepStored == empty) {
                        // promptStep starts at 0, which matches none of the steps below, so no
                        // prompt dialog shows until something sets it.
                        stepStored = d_2.M(0)
                        composer.f0(stepStored)
                    }
                    val promptStep = stepStored as MutableIntState
                    val localContext = AndroidCompositionLocals_androidKt.b
                    val currentContext = composer.l(localContext) as Context
                    val promptScopeHolder = composer.L()
                    val promptScope =
                        ((if (promptScopeHolder == empty) tq.i(d_2.A(composer), composer) else promptScopeHolder) as y_2).a
                    val promptChanged = composer.h(isEnabled) or composer.i(nav) or composer.i(settings)
                    var promptEffect = composer.L()
                    if (promptChanged || promptEffect == empty) {
                        // Besides promptStep, the effect is given messageState and expiryState,
                        // the holders of the market and expiry dialogs.
                        promptEffect = PromptStepEffect(isEnabled, nav, settings, messageState, expiryState, promptStep, null)
                        composer.f0(promptEffect)
                    }
                    d_2.f(composer, promptEffect as Function2<*, *, *>, isEnabled)
                    // Follow-up prompt dialogs, one per step
                    val step = promptStep.intValue
                    // Step 1 uses StepButton variants 0 and 1 for its two buttons. Step 2 uses
                    // StepActionContent 0 as confirm and StepButton 2 as dismiss. Step 3 uses the
                    // support link. Each reset action gets its own variant 0, 1 or 2.
                    if (step != 1) {
                        if (step != 2) {
                            if (step != 3) {
                                composer.V(1443827964)
                                composer.q(false)
                            } else {
                                composer.V(1465506791)
                                val telegramUrl =
                                    (settings.configRepository as ConfigRepository).getConfig().contact.telegramUrl
                                // A blank configured URL, including one of only spaces, falls back
                                // to the fixed support link.
                                val supportUrl = if (telegramUrl.isBlank()) "https://t.me/example_support" else telegramUrl
                                var reset = composer.L()
                                if (reset == empty) {
                                    reset = ResetStepAction(promptStep, 2)
                                    composer.f0(reset)
                                }
                                val onDismiss = reset as Function0<*>
                                val confirm = X.f_2.b(
                                    2060587541,
                                    SupportLinkButton(promptScope, settings, currentContext, supportUrl, promptStep, 0),
                                    composer
                                )
                                val dismissButton = X.f_2.b(1244540311, StepButton(promptStep, 3), composer)
                                val text = X.f_2.b(
                                    20469466,
                                    StepActionContent(1, promptStep, settings, currentContext, promptScope),
                                    composer
                                )
                                w2_2.a(
                                    onDismiss, confirm, null, dismissButton, MainDialogSlots.promptStep3Icon,
                                    MainDialogSlots.promptStep3Title, text, null, 0L, 0L, 0L, 0L, 0.0f, null,
                                    composer, 1797174, 16260
                                )
                                composer.q(false)
                            }
                        } else {
                            composer.V(-1615319172)
                            var reset = composer.L()
                            if (reset == empty) {
                                reset = ResetStepAction(promptStep, 1)
                                composer.f0(reset)
                            }
                            w2_2.a(
                                reset as Function0<*>,
                                X.f_2.b(-1531783916, StepActionContent(0, promptStep, settings, currentContext, promptScope), composer),
                                null,
                                X.f_2.b(1947136150, StepButton(promptStep, 2), composer),
                                MainDialogSlots.promptStep2Icon, MainDialogSlots.promptStep2Title, MainDialogSlots.promptStep2Text,
                                null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1797174, 16260
                            )
                            composer.q(false)
                        }
                    } else {
                        composer.V(-1615339726)
                        var reset = composer.L()
                        if (reset == empty) {
                            reset = ResetStepAction(promptStep, 0)
                            composer.f0(reset)
                        }
                        w2_2.a(
                            reset as Function0<*>,
                            X.f_2.b(-678853283, StepButton(promptStep, 0), composer),
                            null,
                            X.f_2.b(920295775, StepButton(promptStep, 1), composer),
                            MainDialogSlots.promptStep1Icon, MainDialogSlots.promptStep1Title, MainDialogSlots.promptStep1Text,
                            null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1797174, 16260
                        )
                        composer.q(false)
                    }
                    val pendingUpdate = r0.c_2.m(UpdateNotifier.available, composer)
                    // activity is looked up on every pass, even with no pending update, and only
                    // the confirm slot uses it.
                    val activity = UiComponents.findActivity(composer.l(localContext) as Context)
                    val update = pendingUpdate.value as UpdateInfo?
                    if (update == null) {
                        composer.V(1467261917)
                    } else {
                        composer.V(1467261918)
                        // Only the update dialog passes properties, built from Y0.p_2(4); the
                        // other dialogs pass null in that position.
                        val properties = Y0.p_2(4)
                        val updateChanged = composer.g(update)
                        var dismiss = composer.L()
                        if (updateChanged || dismiss == empty) {
                            // The dismiss action is rebuilt whenever update compares as changed,
                            // so it holds the UpdateInfo currently shown.
                            dismiss = DismissUpdateAction(update)
                            composer.f0(dismiss)
                        }
                        val onDismiss = dismiss as Function0<*>
                        val confirm = X.f_2.b(-1653917754, DetailSectionEffect(activity, 0, update), composer)
                        val dismissButton = X.f_2.b(1290639432, UpdateDialogContent(update, 2), composer)
                        val title = X.f_2.b(-59770678, UpdateDialogContent(update, 3), composer)
                        val text = X.f_2.b(1412507915, UpdateDialogContent(update, 4), composer)
                        w2_2.a(
                            onDismiss, confirm, null, dismissButton, MainDialogSlots.updateIcon, title, text,
                            null, 0L, 0L, 0L, 0L, 0.0f, properties, composer, 1797168, 8068
                        )
                    }
                    // Unlike the earlier dialogs, this one closes with a single q(false) after the
                    // if/else, which covers whichever V call ran.
                    composer.q(false)
                    val navChanged = composer.i(nav) or composer.h(isEnabled)
                    var navEffect = composer.L()
                    if (navChanged || navEffect == empty) {
                        // NavigationEffect captures only nav and the flag, which are exactly the
                        // two values checked above.
                        navEffect = NavigationEffect(nav, isEnabled, null)
                        composer.f0(navEffect)
                    }
                    d_2.f(composer, navEffect as Function2<*, *, *>, isEnabled)
                    val sourceRoute = source
                    val sourceChanged =
                        composer.g(sourceRoute) or composer.h(isEnabled) or composer.i(nav) or composer.g(onAction)
                    var sourceEffect = composer.L()
                    if (sourceChanged || sourceEffect == empty) {
                        val effect = PendingRouteEffect(sourceRoute, isEnabled, onAction, nav, null)
                        composer.f0(effect)
                        sourceEffect = effect
                    }
                    d_2.g(sourceRoute, isEnabled, sourceEffect as Function2<*, *, *>, composer)
                }
                return Unit
            }

            else -> {
                // Kind 1 expects callback to be a CoroutineScope and context an Android Context,
                // as set by its constructor.
                val scope = callback as CoroutineScope
                val appContext = context as Context
                val composer = composerArg as q_2
                if (((marker as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val nav = viewModel
                    val navChanged = composer.i(nav)
                    val sourceRoute = source
                    val sourceChanged = navChanged or composer.g(sourceRoute)
                    val route = tag
                    // rt becomes true when nav, source or tag changes. These are the three values
                    // DismissAction captures, together with the constant variant 0.
                    val rt = sourceChanged or composer.g(route)
                    var dismiss = composer.L()
                    val empty = m_2.a
                    if (rt || dismiss == empty) {
                        dismiss = DismissAction(nav, sourceRoute, route, 0)
                        composer.f0(dismiss)
                    }
                    // The back action uses the fixed backArrowIcon slot from ScannerSlots, unlike
                    // the second call below, which builds its content.
                    w2_2.g(dismiss as Function0<*>, null, false, null, ScannerSlots.backArrowIcon, composer, 196608, 30)
                    val scopeChanged = composer.i(scope)
                    val settings = session
                    val settingsChanged = scopeChanged or composer.i(settings)
                    val name = planName
                    val nameChanged = settingsChanged or composer.g(name)
                    val isEnabled = enabled
                    // The chain covers every value WatchlistStarAction captures: scope, settings, name,
                    // the enabled flag, the context and nav.
                    val include = nameChanged or composer.h(isEnabled) or composer.i(appContext) or composer.i(nav)
                    var confirm = composer.L()
                    if (include || confirm == empty) {
                        val action = WatchlistStarAction(scope, settings, name, isEnabled, appContext, nav)
                        composer.f0(action)
                        confirm = action
                    }
                    // The content comes from DetailSectionEffect with name, variant 7 and
                    // userState, so it reads the current user through the same State the class
                    // holds.
                    w2_2.g(
                        confirm as Function0<*>,
                        null,
                        false,
                        null,
                        X.f_2.b(-1360034345, DetailSectionEffect(name, 7, userState), composer),
                        composer,
                        196608,
                        30
                    )
                }
                return Unit
            }
        }
    }
}
