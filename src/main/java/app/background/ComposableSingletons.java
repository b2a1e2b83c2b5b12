/*
 * Holds seventy-two composable lambdas as static finals, each built once when the class is
 * initialized and shared by every caller afterwards. Every entry wraps a small selector-based
 * function object from one of four classes: NavGraphLambdas with selectors 0 to 29,
 * NavGraphSecondaryLambdas with 0 to 14, NavGraphButtonLabels with 0 to 12, and ComposableContent
 * with 5 to 18. Callers such as CoinBalanceContent and WelcomeContent pass these fields as button
 * label content, so the same label instance is reused across recompositions instead of being
 * rebuilt.
 */
package app.background;

import app.coroutine.context.ComposableContent;
import lambdas.ComposableLambda;

/**
 * Cached composable lambdas used by the navigation graph.
 */
public abstract class ComposableSingletons {

    /**
     * Backed by NavGraphLambdas selector 10. Field numbers do not follow selector order, so check
     * the static block before changing either.
     */
    public static final ComposableLambda composable1;

    public static final ComposableLambda composable10;

    public static final ComposableLambda composable11;

    public static final ComposableLambda composable12;

    public static final ComposableLambda composable13;

    public static final ComposableLambda composable14;

    public static final ComposableLambda composable15;

    public static final ComposableLambda composable16;

    public static final ComposableLambda composable17;

    public static final ComposableLambda composable18;

    public static final ComposableLambda composable19;

    public static final ComposableLambda composable2;

    public static final ComposableLambda composable20;

    public static final ComposableLambda composable21;

    public static final ComposableLambda composable22;

    public static final ComposableLambda composable23;

    public static final ComposableLambda composable24;

    public static final ComposableLambda composable25;

    public static final ComposableLambda composable26;

    public static final ComposableLambda composable27;

    public static final ComposableLambda composable28;

    public static final ComposableLambda composable29;

    public static final ComposableLambda composable3;

    public static final ComposableLambda composable30;

    public static final ComposableLambda composable31;

    public static final ComposableLambda composable32;

    public static final ComposableLambda composable33;

    public static final ComposableLambda composable34;

    public static final ComposableLambda composable35;

    public static final ComposableLambda composable36;

    public static final ComposableLambda composable37;

    public static final ComposableLambda composable38;

    public static final ComposableLambda composable39;

    public static final ComposableLambda composable4;

    public static final ComposableLambda composable40;

    public static final ComposableLambda composable41;

    public static final ComposableLambda composable42;

    public static final ComposableLambda composable43;

    public static final ComposableLambda composable44;

    public static final ComposableLambda composable45;

    public static final ComposableLambda composable46;

    public static final ComposableLambda composable47;

    public static final ComposableLambda composable48;

    public static final ComposableLambda composable49;

    public static final ComposableLambda composable5;

    /**
     * Label of the first WelcomeContent variant's button, whose click handler is WelcomeAction
     * selector 0; backed by NavGraphButtonLabels selector 2.
     */
    public static final ComposableLambda composable50;

    public static final ComposableLambda composable51;

    public static final ComposableLambda composable52;

    public static final ComposableLambda composable53;

    public static final ComposableLambda composable54;

    public static final ComposableLambda composable55;

    /**
     * Label for the CoinBalanceContent button whose click runs CoinActionCallback selector 3;
     * backed by NavGraphButtonLabels selector 5.
     */
    public static final ComposableLambda composable56;

    /**
     * Label for the CoinBalanceContent button whose click runs CoinActionCallback selector 4;
     * backed by NavGraphButtonLabels selector 6.
     */
    public static final ComposableLambda composable57;

    public static final ComposableLambda composable58;

    public static final ComposableLambda composable59;

    public static final ComposableLambda composable6;

    public static final ComposableLambda composable60;

    public static final ComposableLambda composable61;

    /**
     * Label for the CoinBalanceContent button whose click runs CoinActionCallback selector 5;
     * backed by NavGraphButtonLabels selector 8.
     */
    public static final ComposableLambda composable62;

    public static final ComposableLambda composable63;

    public static final ComposableLambda composable64;

    public static final ComposableLambda composable65;

    public static final ComposableLambda composable66;

    /**
     * Label for the CoinBalanceContent button whose click runs CoinActionCallback selector 6;
     * backed by NavGraphButtonLabels selector 10.
     */
    public static final ComposableLambda composable67;

    public static final ComposableLambda composable68;

    public static final ComposableLambda composable69;

    public static final ComposableLambda composable7;

    public static final ComposableLambda composable70;

    public static final ComposableLambda composable71;

    public static final ComposableLambda composable72;

    public static final ComposableLambda composable8;

    public static final ComposableLambda composable9;

    static {
        // The class initializer runs these assignments once, before any field is first read. No
        // entry refers to another field, so their order among themselves has no effect. Each
        // ComposableLambda receives an integer key, the function object and false; changing which
        // selector an entry wraps changes what that field draws wherever it is passed.
        composable1 = new ComposableLambda(175346906, new NavGraphLambdas(10), false);
        composable2 = new ComposableLambda(1096987793, new NavGraphLambdas(2), false);
        composable3 = new ComposableLambda(32020562, new NavGraphLambdas(14), false);
        composable4 = new ComposableLambda(-1032946669, new NavGraphLambdas(26), false);
        // NavGraphSecondaryLambdas selectors 0 to 14 are spread over composable5 to composable10,
        // composable12 to composable18, and composable44 and composable45.
        composable5 = new ComposableLambda(-2097913900, new NavGraphSecondaryLambdas(3), false);
        composable6 = new ComposableLambda(1132086165, new NavGraphSecondaryLambdas(5), false);
        composable7 = new ComposableLambda(67118934, new NavGraphSecondaryLambdas(7), false);
        composable8 = new ComposableLambda(-997848297, new NavGraphSecondaryLambdas(9), false);
        composable9 = new ComposableLambda(-2062815528, new NavGraphSecondaryLambdas(10), false);
        composable10 = new ComposableLambda(1167184537, new NavGraphSecondaryLambdas(11), false);
        // composable11 switches back to NavGraphLambdas, breaking the run of secondary entries
        // around it.
        composable11 = new ComposableLambda(-1274370171, new NavGraphLambdas(21), false);
        composable12 = new ComposableLambda(1955629894, new NavGraphSecondaryLambdas(2), false);
        composable13 = new ComposableLambda(890662663, new NavGraphSecondaryLambdas(4), false);
        composable14 = new ComposableLambda(-174304568, new NavGraphSecondaryLambdas(6), false);
        composable15 = new ComposableLambda(-1239271799, new NavGraphSecondaryLambdas(8), false);
        composable16 = new ComposableLambda(1990728266, new NavGraphSecondaryLambdas(12), false);
        composable17 = new ComposableLambda(925761035, new NavGraphSecondaryLambdas(13), false);
        composable18 = new ComposableLambda(-139206196, new NavGraphSecondaryLambdas(14), false);
        // From here to composable43 the remaining NavGraphLambdas selectors follow in rising
        // order, skipping 2, 10, 14, 21 and 26, which the earlier entries already use.
        composable19 = new ComposableLambda(-1204173427, new NavGraphLambdas(0), false);
        composable20 = new ComposableLambda(2025826638, new NavGraphLambdas(1), false);
        composable21 = new ComposableLambda(71384036, new NavGraphLambdas(3), false);
        composable22 = new ComposableLambda(-993583195, new NavGraphLambdas(4), false);
        composable23 = new ComposableLambda(-2058550426, new NavGraphLambdas(5), false);
        composable24 = new ComposableLambda(1171449639, new NavGraphLambdas(6), false);
        composable25 = new ComposableLambda(106482408, new NavGraphLambdas(7), false);
        composable26 = new ComposableLambda(-958484823, new NavGraphLambdas(8), false);
        composable27 = new ComposableLambda(-2023452054, new NavGraphLambdas(9), false);
        composable28 = new ComposableLambda(1206548011, new NavGraphLambdas(11), false);
        composable29 = new ComposableLambda(141580780, new NavGraphLambdas(12), false);
        composable30 = new ComposableLambda(-923386451, new NavGraphLambdas(13), false);
        composable31 = new ComposableLambda(1417138243, new NavGraphLambdas(15), false);
        composable32 = new ComposableLambda(352171012, new NavGraphLambdas(16), false);
        composable33 = new ComposableLambda(-712796219, new NavGraphLambdas(17), false);
        composable34 = new ComposableLambda(-1777763450, new NavGraphLambdas(18), false);
        composable35 = new ComposableLambda(1452236615, new NavGraphLambdas(19), false);
        composable36 = new ComposableLambda(387269384, new NavGraphLambdas(20), false);
        composable37 = new ComposableLambda(-677697847, new NavGraphLambdas(22), false);
        composable38 = new ComposableLambda(-1742665078, new NavGraphLambdas(23), false);
        composable39 = new ComposableLambda(1487334987, new NavGraphLambdas(24), false);
        composable40 = new ComposableLambda(422367756, new NavGraphLambdas(25), false);
        composable41 = new ComposableLambda(-1532074846, new NavGraphLambdas(27), false);
        composable42 = new ComposableLambda(1697925219, new NavGraphLambdas(28), false);
        composable43 = new ComposableLambda(632957988, new NavGraphLambdas(29), false);
        // composable44 and composable45 take secondary selectors 0 and 1, the only secondary
        // entries placed after the NavGraphLambdas run.
        composable44 = new ComposableLambda(-432009243, new NavGraphSecondaryLambdas(0), false);
        composable45 = new ComposableLambda(-1496976474, new NavGraphSecondaryLambdas(1), false);
        // From composable46 onward, NavGraphButtonLabels entries alternate in short runs with
        // ComposableContent entries, and both selector sequences rise without gaps; the button
        // labels are the ones the shown callers pass to ActionButton.
        composable46 = new ComposableLambda(1703514431, new NavGraphButtonLabels(0), false);
        composable47 = new ComposableLambda(1646649085, new NavGraphButtonLabels(1), false);
        // ComposableContent selectors start at 5 here and reach 18 at composable72.
        composable48 = new ComposableLambda(1671495161, new ComposableContent(5), false);
        composable49 = new ComposableLambda(-504421160, new ComposableContent(6), false);
        composable50 = new ComposableLambda(-1076201782, new NavGraphButtonLabels(2), false);
        composable51 = new ComposableLambda(-1078036148, new NavGraphButtonLabels(3), false);
        composable52 = new ComposableLambda(723880656, new ComposableContent(7), false);
        composable53 = new ComposableLambda(722046290, new ComposableContent(8), false);
        composable54 = new ComposableLambda(-1359426543, new NavGraphButtonLabels(4), false);
        composable55 = new ComposableLambda(1050468043, new ComposableContent(9), false);
        composable56 = new ComposableLambda(-960791846, new NavGraphButtonLabels(5), false);
        composable57 = new ComposableLambda(638357212, new NavGraphButtonLabels(6), false);
        composable58 = new ComposableLambda(1719870304, new ComposableContent(10), false);
        composable59 = new ComposableLambda(-1775522463, new ComposableContent(11), false);
        composable60 = new ComposableLambda(-975947934, new ComposableContent(12), false);
        composable61 = new ComposableLambda(-1891803311, new NavGraphButtonLabels(7), false);
        composable62 = new ComposableLambda(1587116755, new NavGraphButtonLabels(8), false);
        composable63 = new ComposableLambda(1539112535, new ComposableContent(13), false);
        composable64 = new ComposableLambda(1131088920, new ComposableContent(14), false);
        composable65 = new ComposableLambda(723065305, new ComposableContent(15), false);
        composable66 = new ComposableLambda(1700568146, new NavGraphButtonLabels(9), false);
        composable67 = new ComposableLambda(884520916, new NavGraphButtonLabels(10), false);
        composable68 = new ComposableLambda(836516696, new ComposableContent(16), false);
        composable69 = new ComposableLambda(428493081, new ComposableContent(17), false);
        composable70 = new ComposableLambda(-501409149, new NavGraphButtonLabels(11), false);
        composable71 = new ComposableLambda(-160744032, new NavGraphButtonLabels(12), false);
        // Adding a field means giving it a declaration above and exactly one assignment in this
        // block, since a static final must be assigned once in the initializer.
        composable72 = new ComposableLambda(-1532049271, new ComposableContent(18), false);
    }
}
