/*
 * Supplies fixed composable content chosen by an integer: screen functions, onboarding pages,
 * icons and text labels. Many call sites can share this one class, each constructing it with its
 * own variant. invoke casts the first argument to P.q_2 and unboxes the second as an Integer, so
 * an argument of any other type throws. Cases 0 to 6 draw unconditionally, while later cases may
 * skip drawing depending on the flags and composer.C(). Two icons are built lazily and kept in
 * static fields that every instance shares.
 */
package app.scanner.ui;

import app.promo.UiComponents;
import app.background.Localizer;
import app.theme.AppColors;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Each instance draws one fixed piece of content chosen by variant when invoked with (composer,
 * flags). Values 0 to 28 pick a case. Any other value, including a negative one, falls to the
 * default branch. Every branch returns Unit.INSTANCE.
 */
public final class ScreenContentLambda implements Function2<Object, Object, Object> {
    /**
     * Read only in invoke. It is final, so an instance draws the same content on every call.
     */
    public final int variant;

    public ScreenContentLambda(int variant) {
        this.variant = variant;
    }

    // The first argument is not used.
    public ScreenContentLambda(int unused, int variant) {
        // Both constructors set only variant, so new ScreenContentLambda(9, 3) and new
        // ScreenContentLambda(3) behave the same.
        this.variant = variant;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case declares its own composer variable because all cases share one switch scope in
        // Java. The numbered names composer2 to composer30 keep them from clashing.
        switch (this.variant) {
            case 0:
                P.q_2 composer = (P.q_2) obj;
                ((Integer) obj2).intValue();
                // Cases 0 to 6 read the flags only to unbox them and never take a skip path. Each
                // passes P.d_2.Z(1) as the first argument to its screen function.
                ScannerScreensKt.aiChartAnalyzer(P.d_2.Z(1), composer);
                return Unit.INSTANCE;
            case 1:
                P.q_2 composer2 = (P.q_2) obj;
                ((Integer) obj2).intValue();
                // pairAnalysis gets the same P.d_2.Z(1) argument that aiChartAnalyzer gets in case
                // 0.
                ScannerScreensKt.pairAnalysis(P.d_2.Z(1), composer2);
                return Unit.INSTANCE;
            case 2:
                P.q_2 composer3 = (P.q_2) obj;
                ((Integer) obj2).intValue();
                // Cases 2 to 6 differ only in which OnboardingScreensKt page they call.
                OnboardingScreensKt.firstOnboardingPage(P.d_2.Z(1), composer3);
                return Unit.INSTANCE;
            case 3:
                P.q_2 composer4 = (P.q_2) obj;
                ((Integer) obj2).intValue();
                OnboardingScreensKt.secondOnboardingPage(P.d_2.Z(1), composer4);
                return Unit.INSTANCE;
            case 4:
                P.q_2 composer5 = (P.q_2) obj;
                ((Integer) obj2).intValue();
                OnboardingScreensKt.thirdOnboardingPage(P.d_2.Z(1), composer5);
                return Unit.INSTANCE;
            case 5:
                P.q_2 composer6 = (P.q_2) obj;
                ((Integer) obj2).intValue();
                OnboardingScreensKt.fourthOnboardingPage(P.d_2.Z(1), composer6);
                return Unit.INSTANCE;
            case 6:
                P.q_2 composer7 = (P.q_2) obj;
                ((Integer) obj2).intValue();
                OnboardingScreensKt.fifthOnboardingPage(P.d_2.Z(1), composer7);
                return Unit.INSTANCE;
            case 7:
                P.q_2 composer8 = (P.q_2) obj;
                // Example: flags 6 gives 6 & 3 = 2, so drawing is skipped if composer8.C() is
                // true. Flags 5 gives 1, so it always draws. Every later case applies the same
                // test.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer8.C()) {
                    composer8.P();
                } else {
                    // The share icon is built only while the static V4.E_2.c_3 is null, and is
                    // then stored there. Later calls from any instance reuse it, so edits to the
                    // path below affect only the first build in a process.
                    o0.e shareIcon = V4.E_2.c_3;
                    if (shareIcon == null) {
                        // The name "Filled.Share" and false go to the o0.d_2 constructor. The
                        // builder is local to this build and is dropped once its result is cached.
                        o0.d_2 shareBuilder = new o0.d_2("Filled.Share", false);
                        int fillType = o0.y_2.a;
                        app.colorspace.U_2 solidBrush = new app.colorspace.U_2(i0.v_2.b);
                        I5.u_2 sharePath = new I5.u_2(3);
                        sharePath.o(18.0f, 16.08f);
                        sharePath.i(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        sharePath.m(8.91f, 12.7f);
                        sharePath.i(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        sharePath.q(-0.04f, -0.47f, -0.09f, -0.7f);
                        sharePath.n(7.05f, -4.11f);
                        sharePath.i(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        sharePath.i(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        sharePath.q(-1.34f, -3.0f, -3.0f, -3.0f);
                        sharePath.q(-3.0f, 1.34f, -3.0f, 3.0f);
                        sharePath.i(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        sharePath.m(8.04f, 9.81f);
                        sharePath.h(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        sharePath.i(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        sharePath.q(1.34f, 3.0f, 3.0f, 3.0f);
                        sharePath.i(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        sharePath.n(7.12f, 4.16f);
                        sharePath.i(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        sharePath.i(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        sharePath.i(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
                        sharePath.q(-1.31f, -2.92f, -2.92f, -2.92f);
                        sharePath.g();
                        // The path is added to shareBuilder before shareBuilder.b() is called, so
                        // the stored icon includes it.
                        o0.d_2.a(shareBuilder, sharePath.a, solidBrush);
                        shareIcon = shareBuilder.b();
                        V4.E_2.c_3 = shareIcon;
                    }
                    // Unlike the icon, the tint is read from AppColors on every pass, so the cache
                    // does not freeze it.
                    long tint = AppColors.INSTANCE.getShareTintColor();
                    // The content description "Share" is passed with 3120 and 4. Cases 9, 22 and
                    // 26 use the same trailing pair, and they also pass an AppColors tint.
                    L.F1_2.b(shareIcon, "Share", null, tint, composer8, 3120, 4);
                }
                return Unit.INSTANCE;
            case 8:
                P.q_2 composer9 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer9.C()) {
                    composer9.P();
                } else {
                    // Literal labels like this one pass 6 before the trailing 0 and 131070. The
                    // localized labels in cases 19, 21, 23, 25, 27 and 28 pass 0 there instead.
                    L.Y3_2.b("Note (optional) — e.g. BTCUSDT 4H, looking for longs", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 9:
                P.q_2 composer10 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer10.C()) {
                    composer10.P();
                } else {
                    // e2.f_2.u() is called on every pass. Unlike the share and delete icons, this
                    // class does not cache it.
                    L.F1_2.b(e2.f_2.u(), "New alert", null, AppColors.INSTANCE.getIconTintColor(), composer10, 3120, 4);
                }
                return Unit.INSTANCE;
            case 10:
                P.q_2 composer11 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer11.C()) {
                    composer11.P();
                } else {
                    // As in case 7, the delete icon is built once while W1.s_2.b is null, stored
                    // there and then reused by every instance.
                    o0.e deleteIcon = W1.s_2.b;
                    if (deleteIcon == null) {
                        // The result of this fresh o0.d_2 builder is written to W1.s_2.b before
                        // drawing, so even the first draw uses the cached value.
                        o0.d_2 deleteBuilder = new o0.d_2("Filled.Delete", false);
                        int fillType2 = o0.y_2.a;
                        app.colorspace.U_2 solidBrush2 = new app.colorspace.U_2(i0.v_2.b);
                        I5.u_2 deletePath = new I5.u_2(3);
                        deletePath.o(6.0f, 19.0f);
                        deletePath.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        deletePath.l(8.0f);
                        deletePath.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        deletePath.t(7.0f);
                        deletePath.k(6.0f);
                        deletePath.u(12.0f);
                        deletePath.g();
                        deletePath.o(19.0f, 4.0f);
                        deletePath.l(-3.5f);
                        deletePath.n(-1.0f, -1.0f);
                        deletePath.l(-5.0f);
                        deletePath.n(-1.0f, 1.0f);
                        deletePath.k(5.0f);
                        deletePath.u(2.0f);
                        deletePath.l(14.0f);
                        deletePath.t(4.0f);
                        deletePath.g();
                        o0.d_2.a(deleteBuilder, deletePath.a, solidBrush2);
                        deleteIcon = deleteBuilder.b();
                        W1.s_2.b = deleteIcon;
                    }
                    // Here the tint is 0L and the trailing pair is 48 and 12, which matches the
                    // default case rather than the tinted icons.
                    L.F1_2.b(deleteIcon, "Delete", null, 0L, composer11, 48, 12);
                }
                return Unit.INSTANCE;
            case 11:
                P.q_2 composer12 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer12.C()) {
                    composer12.P();
                } else {
                    // This text, like those in cases 8 to 18 and 20, is shown as given, without
                    // Localizer.localize. Cases 19 and later use localize.
                    L.Y3_2.b("New alert", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 12:
                P.q_2 composer13 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer13.C()) {
                    composer13.P();
                } else {
                    L.Y3_2.b("Full name", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 13:
                P.q_2 composer14 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer14.C()) {
                    composer14.P();
                } else {
                    // Cases 13, 17 and 18 draw the identical label, so any of these variants gives
                    // the same content.
                    L.Y3_2.b("Email", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 14:
                P.q_2 composer15 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer15.C()) {
                    composer15.P();
                } else {
                    L.Y3_2.b("Exchange UID", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 15:
                P.q_2 composer16 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer16.C()) {
                    composer16.P();
                } else {
                    // Cases 12 to 16 each draw one literal string the same way, and only the text
                    // differs.
                    L.Y3_2.b("Referral code (optional)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 16:
                P.q_2 composer17 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer17.C()) {
                    composer17.P();
                } else {
                    L.Y3_2.b("Invited by a friend? Enter their code and get free bonus coins.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 17:
                P.q_2 composer18 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer18.C()) {
                    composer18.P();
                } else {
                    L.Y3_2.b("Email", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 18:
                P.q_2 composer19 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer19.C()) {
                    composer19.P();
                } else {
                    L.Y3_2.b("Email", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 19:
                P.q_2 composer20 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer20.C()) {
                    composer20.P();
                } else {
                    // Localizer.localize receives the composer and runs only in the branch that
                    // draws, so a skipped pass never calls it.
                    L.Y3_2.b(Localizer.localize("Daily message limit reached", composer20), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 20:
                P.q_2 composer21 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer21.C()) {
                    composer21.P();
                } else {
                    L.Y3_2.b("Message removed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 21:
                P.q_2 composer22 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer22.C()) {
                    composer22.P();
                } else {
                    L.Y3_2.b(Localizer.localize("Share your market view…", composer22), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 22:
                P.q_2 composer23 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer23.C()) {
                    composer23.P();
                } else {
                    // Like the default icon, this one passes null as its content description.
                    L.F1_2.b(B3.h_2.y(), null, null, AppColors.INSTANCE.getIconTintColor(), composer23, 3120, 4);
                }
                return Unit.INSTANCE;
            case 23:
                P.q_2 composer24 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer24.C()) {
                    composer24.P();
                } else {
                    L.Y3_2.b(Localizer.localize("Chat notifications", composer24), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 24:
                P.q_2 composer25 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer25.C()) {
                    composer25.P();
                } else {
                    // Instead of a text or icon call, this case passes the key "converter" with 0L
                    // and 6 to UiComponents.renderInfoKey.
                    UiComponents.renderInfoKey("converter", 0L, composer25, 6);
                }
                return Unit.INSTANCE;
            case 25:
                P.q_2 composer26 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer26.C()) {
                    composer26.P();
                } else {
                    L.Y3_2.b(Localizer.localize("Amount", composer26), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 26:
                P.q_2 composer27 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer27.C()) {
                    composer27.P();
                } else {
                    // The "Swap" icon uses the same AppColors icon tint as cases 9 and 22.
                    L.F1_2.b(j5.a_2.v(), "Swap", null, AppColors.INSTANCE.getIconTintColor(), composer27, 3120, 4);
                }
                return Unit.INSTANCE;
            case 27:
                P.q_2 composer28 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer28.C()) {
                    composer28.P();
                } else {
                    L.Y3_2.b(Localizer.localize("Choose currency", composer28), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 28:
                P.q_2 composer29 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer29.C()) {
                    composer29.P();
                } else {
                    // Cases 25, 27 and 28 follow the same localized-label pattern, and only the
                    // source string differs.
                    L.Y3_2.b(Localizer.localize("Search currency", composer29), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                P.q_2 composer30 = (P.q_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer30.C()) {
                    composer30.P();
                } else {
                    // W1.s_2.B() is called on every pass with no caching here, and no content
                    // description is given.
                    L.F1_2.b(W1.s_2.B(), null, null, 0L, composer30, 48, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
