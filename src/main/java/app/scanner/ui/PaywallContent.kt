/*
 * Builds one of several Jetpack Compose UI fragments, chosen by an integer kind. The fragments are
 * upgrade prompts with unlock buttons, a grid of eight shortcut tiles, an upgrade banner, rows of
 * gradient tiles, guest-account cards and two list screens that read the receiver. invoke casts
 * its second argument to the composer type P.q_2 and branches on kind. Kinds 1 and 11 build their
 * content by creating a second PaywallContent with kind 0 or 12, so those pairs must be changed
 * together. Every click object takes the shared viewModel. Each click object is reused across
 * calls unless viewModel, or the route or list it depends on, reports a change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scanner.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.syririx.scanner.data.model.FundingBoard
import com.syririx.scanner.data.model.StoryList
import com.google.android.gms.internal.ads.tq
import app.theme.AppColors
import app.promo.UiComponents
import app.scanner.ui.NavigationAction as TileAction
import app.promo.UiContentLambda as ListContent
import androidx.navigation.NavController

/**
 * Three-argument function object that acts as composable content. The first argument is used only
 * by kind 14 and the else branch, which cast it to a list or board. The second is always cast to
 * P.q_2, and the third to an Int of change flags. kind stays fixed for the life of the instance.
 * viewModel is a NavController and is passed to every action object built here.
 */
class PaywallContent(val viewModel: NavController, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        // modifier and empty are read once per call and shared by all branches. empty is only
        // compared by identity (===) with values read through composer.L(), to decide whether a
        // click object must be built again.
        val modifier = b0.l_2.a
        val empty = P.m_2.a
        // Values 0 to 13 each have a branch with a skip check. 14 and the else branch have none,
        // so they run on every call. Any value outside 0 to 14, negative ones included, lands in
        // else, which casts the receiver to FundingBoard and fails with ClassCastException for any
        // other type.
        when (kind) {
            0 -> {
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                // The mask keeps bits 0 and 4 of changed. For example, 16 and 18 both give 16 and
                // allow the skip, while 17 gives 17 and 0 gives 0, so the body runs. When the skip
                // applies and composer.C() is true, only composer.P() runs and this branch emits
                // nothing.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The copy is passed as a literal, not through LocalizedText.get as kind 4
                    // does. Edits to the wording here are not translated.
                    L.Y3_2.b("Free preview: the outline and the first lesson. Unlock every lesson with Premium.",
                        null, AppColors.textSecondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066)
                    // The element from c_2.d(modifier, 8f) separates the text from the button.
                    // Kind 2 uses 10f and kind 12 uses 12f in the same place.
                    v.b_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 8f))
                    // A click object is built again only when composer.i(viewModel) returns true
                    // or the value read by L() is the empty marker. Otherwise the earlier object
                    // is reused unchanged. L() must be read before f0 is called, and every action
                    // in this file keeps this read, compare, store order.
                    val navChanged = composer.i(viewModel)
                    var onClick = composer.L()
                    if (navChanged || onClick === empty) {
                        // The action code passed here is 20; kind 2 passes 19 to the same class.
                        // What the code selects is decided inside LessonAction.
                        onClick = LessonAction(viewModel, 20)
                        composer.f0(onClick)
                    }
                    // The cast to () -> Unit checks the stored value against Kotlin's Function0
                    // interface. A stored value of another type would throw ClassCastException
                    // here.
                    UiComponents.PrimaryButton("Unlock the full course", onClick as () -> Unit, null, false, false,
                        composer, 6, 28)
                }
            }
            1 -> {
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // This branch emits no text of its own. It hands a new PaywallContent with
                    // kind 0 to X.f_2.b under key -328003566 and passes the result as the
                    // SectionCard content, so the preview text and button above appear inside that
                    // card.
                    UiComponents.SectionCard(null, null, null, null,
                        X.f_2.b(-328003566, PaywallContent(viewModel, 0), composer), composer, 24582, 14)
                }
            }
            2 -> {
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Same layout as kind 0, except for a 10f gap, action code 19 and a button
                    // modifier of c_2.b(modifier, 1.0f) where kind 0 passes null.
                    L.Y3_2.b("This lesson \u2014 with its live market chart example \u2014 is part of the full Nova Trading Academy.",
                        null, AppColors.textSecondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066)
                    v.b_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 10f))
                    val navChanged = composer.i(viewModel)
                    var onClick = composer.L()
                    if (navChanged || onClick === empty) {
                        onClick = LessonAction(viewModel, 19)
                        composer.f0(onClick)
                    }
                    // Unlike kind 0, this call passes a modifier as the third argument, so the
                    // trailing integers differ (390, 24 here against 6, 28 there). Keep each set
                    // with its own argument list.
                    UiComponents.PrimaryButton("Unlock all lessons", onClick as () -> Unit,
                        androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), false, false, composer, 390, 24)
                }
            }
            3 -> {
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Each entry: icon, label, route
                    val shortcuts = listOf(
                        Triple("🏆", "Best Trades", "best"),
                        Triple("📡", "Scanner", "scanner?market=" + ""),
                        Triple("🤖", "AI Chart", "ai_chart"),
                        Triple("📅", "Calendar", "calendar"),
                        Triple("📰", "News", "news"),
                        Triple("🧮", "Risk Calc", "risk"),
                        Triple("💪", "Strength", "strength"),
                        Triple("🎓", "Academy", "course")
                    )
                    // The same 16f value feeds the outer column's a_2.m call and B.e.a for every
                    // tile's shape, so changing it changes both.
                    val cornerSize = 16f
                    val columnModifier = androidx.compose.foundation.layout.a_2.m(modifier, cornerSize, 0.0f, 2)
                    val spacing = 10f
                    // Outer column of shortcut rows
                    val columnPolicy = v.q_2.a(v.f_2(spacing), b0.b_2.m, composer, 6)
                    // P_3 is read before Z() opens the node, and it is compared with L() after the
                    // first two setters. Reading it later would compare against a different value.
                    val columnHash = composer.P_3
                    val columnLocals = composer.n()
                    val columnMaterialized = b0.a_2.c(composer, columnModifier)
                    val columnFactory = z0.j_2.b
                    // Every container in this file is opened the same way. Z() comes first, then
                    // m(factory) when O is true or i0() otherwise, then the z0.j_2 setters in the
                    // order f, e, g (conditional) and d. A new container should copy this order
                    // exactly.
                    composer.Z()
                    if (composer.O) {
                        composer.m(columnFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, z0.j_2.f, columnPolicy)
                    P.d_2.V(composer, z0.j_2.e, columnLocals)
                    val columnSetHash = z0.j_2.g
                    // The g setter runs through tq.s only when O is true or the value from L()
                    // differs from the P_3 read before Z(). When both tests fail, the call is
                    // skipped.
                    if (composer.O || composer.L() != columnHash) {
                        tq.s(columnHash, composer, columnHash, columnSetHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, columnMaterialized)
                    // The key -1270000795 opened here is closed by the q(false) after the row
                    // loop. The q(true) that follows it closes the column node opened by Z().
                    composer.V(-1270000795)
                    // chunked(4) splits the eight entries into two lists of four. With six entries
                    // it would give [4, 2], leaving the last row with two tiles. A ninth entry
                    // would start a third row holding one tile.
                    val rows = shortcuts.chunked(4)
                    for (row in rows) {
                        // One row of up to four shortcut tiles
                        val rowPolicy = v.c0_2.b(v.f_2(spacing), b0.b_2.j, composer, 6)
                        val rowHash = composer.P_3
                        val rowLocals = composer.n()
                        val rowMaterialized = b0.a_2.c(composer, modifier)
                        val rowFactory = z0.j_2.b
                        composer.Z()
                        if (composer.O) {
                            composer.m(rowFactory)
                        } else {
                            composer.i0()
                        }
                        P.d_2.V(composer, z0.j_2.f, rowPolicy)
                        P.d_2.V(composer, z0.j_2.e, rowLocals)
                        val rowSetHash = z0.j_2.g
                        if (composer.O || composer.L() != rowHash) {
                            tq.s(rowHash, composer, rowHash, rowSetHash)
                        }
                        P.d_2.V(composer, z0.j_2.d, rowMaterialized)
                        // This key is closed by q(false) after the tile loop. Each tile's own Z()
                        // is matched by the q(true) at the end of its loop body.
                        composer.V(-1976946614)
                        for ((icon, label, route) in row) {
                            // Inlined argument check of weight(1f)
                            if (!(1.0f > 0.0)) {
                                val message = "invalid weight " + 1.0f + "; must be greater than zero"
                                throw IllegalArgumentException(message.toString())
                            }
                            // Each tile chains LayoutWeightElement(1f, fill = true) with the
                            // B.e.a(16f) shape through R5.d_2.M, then passes AppColors.surface to
                            // a_2.b. Equal weights make the four tiles of a row share its width
                            // equally after the 10f gaps.
                            val tileModifier = androidx.compose.foundation.a_2.b(
                                R5.d_2.M(
                                    LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true),
                                    B.e.a(cornerSize)
                                ),
                                AppColors.surface,
                                app.colorspace.M_2.a_4
                            )
                            // The Kotlin infix or does not short-circuit, so both
                            // composer.g(route) and composer.i(viewModel) run on every pass. The
                            // tile's click object is keyed on its route as well as on viewModel.
                            val tileChanged = composer.g(route) or composer.i(viewModel)
                            var onTileClick = composer.L()
                            if (tileChanged || onTileClick === empty) {
                                // RouteAction takes the route first and viewModel second, the
                                // reverse of the other action classes here.
                                onTileClick = RouteAction(route, viewModel)
                                composer.f0(onTileClick)
                            }
                            // The click object goes to a_2.f with 7 as its last argument. The
                            // result is passed to a_2.m with 0f and 12f, so the click target
                            // covers the tile modifier built above.
                            val clickableModifier = androidx.compose.foundation.layout.a_2.m(
                                androidx.compose.foundation.a_2.f(tileModifier, false, null, onTileClick as () -> Unit, 7),
                                0.0f, 12f, 1
                            )
                            val centered = b0.b_2.n
                            // b0.b_2.n is passed as the tile column's second argument. Kind 12
                            // passes the same value to HorizontalAlignElement, where the code
                            // names it centerHorizontally.
                            val tilePolicy = v.q_2.a(v.i_2.c, centered, composer, 48)
                            val tileHash = composer.P_3
                            val tileLocals = composer.n()
                            val tileMaterialized = b0.a_2.c(composer, clickableModifier)
                            val tileFactory = z0.j_2.b
                            composer.Z()
                            if (composer.O) {
                                composer.m(tileFactory)
                            } else {
                                composer.i0()
                            }
                            P.d_2.V(composer, z0.j_2.f, tilePolicy)
                            P.d_2.V(composer, z0.j_2.e, tileLocals)
                            val tileSetHash = z0.j_2.g
                            if (composer.O || composer.L() != tileHash) {
                                tq.s(tileHash, composer, tileHash, tileSetHash)
                            }
                            P.d_2.V(composer, z0.j_2.d, tileMaterialized)
                            // The icon string is drawn at V4.E_2.k(22). The label below uses k(12)
                            // and passes 1 in the slot where the other texts pass 0.
                            L.Y3_2.b(icon, null, 0L, V4.E_2.k(22), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 3072, 0, 131062)
                            // The label is not passed straight through. It goes through
                            // ComposeOutlines.spacedText with modifier and 4 first, and the result
                            // becomes the text.
                            L.Y3_2.b(ComposeOutlines.spacedText(modifier, 4, composer, label, composer), null, 0L,
                                V4.E_2.k(12), null, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 3072,
                                3072, 122870)
                            // Closes the tile node opened by this iteration's Z().
                            composer.q(true)
                        }
                        // q(false) closes the row key, and q(true) then closes the row node, in
                        // that order.
                        composer.q(false)
                        composer.q(true)
                    }
                    // Closes the column key and then the column node. Together these balance the
                    // two Z() calls and two V() calls made outside the inner loop.
                    composer.q(false)
                    composer.q(true)
                }
            }
            4 -> {
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // 16f is used for the box's a_2.m call and for the B.e.a shape of the banner
                    // row, so both change together.
                    val padding = 16f
                    val boxModifier = androidx.compose.foundation.layout.a_2.m(modifier, padding, 0.0f, 2)
                    // Outer box
                    val boxPolicy = v.n_2.e(b0.b_2.a, false)
                    val boxHash = composer.P_3
                    val boxLocals = composer.n()
                    val boxMaterialized = b0.a_2.c(composer, boxModifier)
                    // The factory and the four z0.j_2 setters are read into locals once and reused
                    // for the box, the row and the text column.
                    val nodeFactory = z0.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setPolicy = z0.j_2.f
                    P.d_2.V(composer, setPolicy, boxPolicy)
                    val setLocals = z0.j_2.e
                    P.d_2.V(composer, setLocals, boxLocals)
                    val setHash = z0.j_2.g
                    if (composer.O || composer.L() != boxHash) {
                        tq.s(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = z0.j_2.d
                    P.d_2.V(composer, setModifier, boxMaterialized)
                    // The banner starts from c_2.b(modifier, 1.0f), is shaped with B.e.a(16f),
                    // then gets the accent passed through i0.v_2.c with 0.1f, and finally a_2.k
                    // with 14f.
                    val clipped = R5.d_2.M(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), B.e.a(padding))
                    val accent = AppColors.accent
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(clipped, i0.v_2.c(0.1f, accent), app.colorspace.M_2.a_4), 14f
                    )
                    // Banner row, vertically centered
                    val centerVertically = b0.b_2.k
                    // The row's second argument is b0.b_2.k, which the code names
                    // centerVertically. The text column and the button share this row.
                    val rowPolicy = v.c0_2.b(v.i_2.a, centerVertically, composer, 48)
                    val rowHash = composer.P_3
                    val rowLocals = composer.n()
                    val rowMaterialized = b0.a_2.c(composer, rowModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, setPolicy, rowPolicy)
                    P.d_2.V(composer, setLocals, rowLocals)
                    if (composer.O || composer.L() != rowHash) {
                        tq.s(rowHash, composer, rowHash, setHash)
                    }
                    P.d_2.V(composer, setModifier, rowMaterialized)
                    // Inlined argument check of weight(1f)
                    if (!(1.0f > 0.0)) {
                        val message = "invalid weight " + 1.0f + "; must be greater than zero"
                        throw IllegalArgumentException(message.toString())
                    }
                    // The weight element is used on its own as the column modifier at
                    // materialization and is not chained onto modifier. The column therefore takes
                    // the row width left after the button.
                    val element = LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
                    // Text column taking the remaining width
                    val columnPolicy = v.q_2.a(v.i_2.c, b0.b_2.m, composer, 0)
                    val columnHash = composer.P_3
                    val columnLocals = composer.n()
                    val columnMaterialized = b0.a_2.c(composer, element)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, setPolicy, columnPolicy)
                    P.d_2.V(composer, setLocals, columnLocals)
                    if (composer.O || composer.L() != columnHash) {
                        tq.s(columnHash, composer, columnHash, setHash)
                    }
                    P.d_2.V(composer, setModifier, columnMaterialized)
                    // These are the only two strings in this file passed through
                    // LocalizedText.get. The button label "Upgrade" and the copy in other branches
                    // go in as literals.
                    L.Y3_2.b(LocalizedText.get("Unlock all Best Trades & full scanner", composer), null, accent, 0L,
                        FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034)
                    L.Y3_2.b(LocalizedText.get("No pop-up ads · all markets · AI analyzer · Academy", composer),
                        null, AppColors.textSecondary, V4.E_2.k(12), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3456, 0, 131058)
                    // Closes the text column before the button is emitted, so the button becomes
                    // the column's sibling inside the row, not a third line of text.
                    composer.q(true)
                    val navChanged = composer.i(viewModel)
                    var onClick = composer.L()
                    if (navChanged || onClick === empty) {
                        // TileAction is the alias for NavigationAction, and this banner passes
                        // code 8.
                        onClick = TileAction(viewModel, 8)
                        composer.f0(onClick)
                    }
                    UiComponents.PrimaryButton("Upgrade", onClick as () -> Unit, null, false, false, composer, 24582, 12)
                    // The first q(true) closes the row and the second closes the box. Together
                    // with the one after the texts, they balance the three Z() calls in this
                    // branch.
                    composer.q(true)
                    composer.q(true)
                }
            }
            5 -> {
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The column gets the same a_2.m(modifier, 16f, 0f, 2) pattern used as the
                    // outer container in kinds 3, 4 and 6.
                    val columnModifier = androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 2)
                    val columnPolicy = v.q_2.a(v.i_2.c, b0.b_2.m, composer, 0)
                    val columnHash = composer.P_3
                    val columnLocals = composer.n()
                    val columnMaterialized = b0.a_2.c(composer, columnModifier)
                    val nodeFactory = z0.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setPolicy = z0.j_2.f
                    P.d_2.V(composer, setPolicy, columnPolicy)
                    val setLocals = z0.j_2.e
                    P.d_2.V(composer, setLocals, columnLocals)
                    val setHash = z0.j_2.g
                    if (composer.O || composer.L() != columnHash) {
                        tq.s(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = z0.j_2.d
                    P.d_2.V(composer, setModifier, columnMaterialized)
                    // UiContentLambda.SectionTitle receives 0 and the composer and emits the
                    // heading above the tile row.
                    UiContentLambda.SectionTitle(0, composer)
                    v.b_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 8f))
                    // Row of two gradient tiles
                    val spacing = v.f_2(12f)
                    // The row modifier is not modifier itself. It is b0.a_2.a(modifier,
                    // TileRowLayout(20)), so the row's sizing depends on TileRowLayout.
                    val rowModifier = b0.a_2.a(modifier, TileRowLayout(20))
                    val rowPolicy = v.c0_2.b(spacing, b0.b_2.j, composer, 6)
                    val rowHash = composer.P_3
                    val rowLocals = composer.n()
                    val rowMaterialized = b0.a_2.c(composer, rowModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, setPolicy, rowPolicy)
                    P.d_2.V(composer, setLocals, rowLocals)
                    if (composer.O || composer.L() != rowHash) {
                        tq.s(rowHash, composer, rowHash, setHash)
                    }
                    P.d_2.V(composer, setModifier, rowMaterialized)
                    val firstGradient = AppColors.gradientSecondary
                    val rowScope = v.f0_2.a
                    // Both tiles receive rowScope.b(modifier, 1.0f) and c_2.d with 118f. They
                    // differ only in gradient, action code (3 and 4) and content lambda.
                    val firstWeighted = rowScope.b(modifier, 1.0f)
                    val tileHeight = 118f
                    val firstModifier = androidx.compose.foundation.layout.c_2.d(firstWeighted, tileHeight)
                    val firstChanged = composer.i(viewModel)
                    var onFirstClick = composer.L()
                    if (firstChanged || onFirstClick === empty) {
                        // Each tile keeps its own click object, read and stored separately, so the
                        // order of the two L() reads must not change.
                        onFirstClick = TileAction(viewModel, 3)
                        composer.f0(onFirstClick)
                    }
                    UiComponents.GradientTile(firstGradient, firstModifier, onFirstClick as () -> Unit,
                        UiContentLambda.featureTileStart, composer, 3078)
                    val secondGradient = AppColors.gradientTertiary
                    val secondModifier = androidx.compose.foundation.layout.c_2.d(rowScope.b(modifier, 1.0f), tileHeight)
                    val secondChanged = composer.i(viewModel)
                    var onSecondClick = composer.L()
                    if (secondChanged || onSecondClick === empty) {
                        onSecondClick = TileAction(viewModel, 4)
                        composer.f0(onSecondClick)
                    }
                    UiComponents.GradientTile(secondGradient, secondModifier, onSecondClick as () -> Unit,
                        UiContentLambda.featureTileEnd, composer, 3078)
                    // Closes the row and then the column opened at the start of this branch.
                    composer.q(true)
                    composer.q(true)
                }
            }
            6 -> {
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kind 6 has a single row with no title. Both tiles use gradientPrimary, a
                    // height of 96f and action codes 10 and 1.
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 2)
                    val rowPolicy = v.c0_2.b(v.f_2(12f), b0.b_2.j, composer, 6)
                    val rowHash = composer.P_3
                    val rowLocals = composer.n()
                    val rowMaterialized = b0.a_2.c(composer, rowModifier)
                    val nodeFactory = z0.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, z0.j_2.f, rowPolicy)
                    P.d_2.V(composer, z0.j_2.e, rowLocals)
                    val setHash = z0.j_2.g
                    if (composer.O || composer.L() != rowHash) {
                        tq.s(rowHash, composer, rowHash, setHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, rowMaterialized)
                    val gradient = AppColors.gradientPrimary
                    val rowScope = v.f0_2.a
                    val firstWeighted = rowScope.b(modifier, 1.0f)
                    val tileHeight = 96f
                    val firstModifier = androidx.compose.foundation.layout.c_2.d(firstWeighted, tileHeight)
                    val firstChanged = composer.i(viewModel)
                    var onFirstClick = composer.L()
                    if (firstChanged || onFirstClick === empty) {
                        onFirstClick = TileAction(viewModel, 10)
                        composer.f0(onFirstClick)
                    }
                    UiComponents.GradientTile(gradient, firstModifier, onFirstClick as () -> Unit,
                        UiContentLambda.toolTileStart, composer, 3078)
                    val secondModifier = androidx.compose.foundation.layout.c_2.d(rowScope.b(modifier, 1.0f), tileHeight)
                    val secondChanged = composer.i(viewModel)
                    var onSecondClick = composer.L()
                    if (secondChanged || onSecondClick === empty) {
                        onSecondClick = TileAction(viewModel, 1)
                        composer.f0(onSecondClick)
                    }
                    UiComponents.GradientTile(gradient, secondModifier, onSecondClick as () -> Unit,
                        UiContentLambda.toolTileEnd, composer, 3078)
                    // Only one node was opened in this branch, so there is one q(true).
                    composer.q(true)
                }
            }
            7 -> {
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val gradient = AppColors.gradientPrimary
                    // Kinds 7, 8 and 9 each emit one full-width tile with no container node, so
                    // they make no Z() or q() calls. Their heights are 92f, 92f and 80f, and their
                    // action codes are 2, 9 and 0.
                    val tileModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 2), 1.0f
                        ), 92f
                    )
                    val navChanged = composer.i(viewModel)
                    var onClick = composer.L()
                    if (navChanged || onClick === empty) {
                        onClick = TileAction(viewModel, 2)
                        composer.f0(onClick)
                    }
                    // The tile draws its content from UiContentLambda.wideTileFirst. Kinds 8 and 9
                    // pass wideTileSecond and wideTileThird instead.
                    UiComponents.GradientTile(gradient, tileModifier, onClick as () -> Unit,
                        UiContentLambda.wideTileFirst, composer, 3126)
                }
            }
            8 -> {
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val gradient = AppColors.gradientSecondary
                    val tileModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 2), 1.0f
                        ), 92f
                    )
                    val navChanged = composer.i(viewModel)
                    var onClick = composer.L()
                    if (navChanged || onClick === empty) {
                        onClick = TileAction(viewModel, 9)
                        composer.f0(onClick)
                    }
                    UiComponents.GradientTile(gradient, tileModifier, onClick as () -> Unit,
                        UiContentLambda.wideTileSecond, composer, 3126)
                }
            }
            9 -> {
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val gradient = AppColors.gradientTertiary
                    val tileModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 2), 1.0f
                        ), 80f
                    )
                    val navChanged = composer.i(viewModel)
                    var onClick = composer.L()
                    if (navChanged || onClick === empty) {
                        onClick = TileAction(viewModel, 0)
                        composer.f0(onClick)
                    }
                    UiComponents.GradientTile(gradient, tileModifier, onClick as () -> Unit,
                        UiContentLambda.wideTileThird, composer, 3126)
                }
            }
            10 -> {
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kinds 10 and 11 share the same card styling. The shape comes from
                    // B.e.a(18f), the colors from accent with 0.1f, and a 1f border from accent
                    // with 0.4f.
                    val shape = B.e.a(18f)
                    val accent = AppColors.accent
                    val cardColors = L.w2_2.k(i0.v_2.c(0.1f, accent), composer)
                    val border = a.a_2.a(1f, i0.v_2.c(0.4f, accent))
                    val cardModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 2), 1.0f
                    )
                    val navChanged = composer.i(viewModel)
                    var onClick = composer.L()
                    if (navChanged || onClick === empty) {
                        // Tapping this card runs CardAction code 13. Its inner content comes from
                        // UiContentLambda.outlinedCardContent.
                        onClick = CardAction(viewModel, 13)
                        composer.f0(onClick)
                    }
                    // The click object is the first argument to L.w2_2.d, so the whole card is the
                    // click target.
                    L.w2_2.d(onClick as () -> Unit, cardModifier, false, shape, cardColors, null, border,
                        UiContentLambda.outlinedCardContent, composer, 102236208)
                }
            }
            11 -> {
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val shape = B.e.a(18f)
                    val accent = AppColors.accent
                    val cardColors = L.w2_2.k(i0.v_2.c(0.1f, accent), composer)
                    val border = a.a_2.a(1f, i0.v_2.c(0.4f, accent))
                    // L.w2_2.c gets no click object. Its content is a new PaywallContent with kind
                    // 12 under key -1304831597, so the guest text and both buttons below render
                    // inside this card.
                    L.w2_2.c(
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 2), 1.0f
                        ),
                        shape, cardColors, null, border,
                        X.f_2.b(-1304831597, PaywallContent(viewModel, 12), composer), composer, 221190, 8
                    )
                }
            }
            12 -> {
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The column gets a_2.k(modifier, 16f), the same call the kind 4 banner row
                    // makes with 14f.
                    val columnModifier = androidx.compose.foundation.layout.a_2.k(modifier, 16f)
                    val columnPolicy = v.q_2.a(v.i_2.c, b0.b_2.m, composer, 0)
                    val columnHash = composer.P_3
                    val columnLocals = composer.n()
                    val columnMaterialized = b0.a_2.c(composer, columnModifier)
                    val nodeFactory = z0.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, z0.j_2.f, columnPolicy)
                    P.d_2.V(composer, z0.j_2.e, columnLocals)
                    val setHash = z0.j_2.g
                    if (composer.O || composer.L() != columnHash) {
                        tq.s(columnHash, composer, columnHash, setHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, columnMaterialized)
                    val titleWeight = FontWeight.SemiBold
                    // The title passes FontWeight.SemiBold in the fifth slot, as the kind 4
                    // headline does. The body text instead sets a size there with V4.E_2.k(13).
                    L.Y3_2.b("👋 You're using Nova as a guest", null, AppColors.accent, 0L, titleWeight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034)
                    L.Y3_2.b("Create a free account to unlock Best Trades, alerts, chat rooms, AI tools and Premium plans.",
                        null, AppColors.textSecondary, V4.E_2.k(13), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3462, 0, 131058)
                    v.b_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 12f))
                    // The first button runs CardAction code 2 and gets c_2.b(modifier, 1.0f). The
                    // second uses code 5 and is keyed separately on the same viewModel.
                    val createChanged = composer.i(viewModel)
                    var onCreateClick = composer.L()
                    if (createChanged || onCreateClick === empty) {
                        onCreateClick = CardAction(viewModel, 2)
                        composer.f0(onCreateClick)
                    }
                    UiComponents.PrimaryButton("Create free account", onCreateClick as () -> Unit,
                        androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), false, false, composer, 24966, 8)
                    val secondaryChanged = composer.i(viewModel)
                    var onSecondaryClick = composer.L()
                    if (secondaryChanged || onSecondaryClick === empty) {
                        onSecondaryClick = CardAction(viewModel, 5)
                        composer.f0(onSecondaryClick)
                    }
                    val onTextButtonClick = onSecondaryClick as () -> Unit
                    val centerHorizontally = b0.b_2.n
                    // The secondary button is placed with HorizontalAlignElement(b0.b_2.n), the
                    // library's horizontal alignment modifier. Its label comes from
                    // UiContentLambda.guestButtonLabel.
                    L.w2_2.j(onTextButtonClick, HorizontalAlignElement(centerHorizontally), false, null, null, null,
                        UiContentLambda.guestButtonLabel, composer, 805306368, 508)
                    // Closes the single column node opened at the start of kind 12.
                    composer.q(true)
                }
            }
            13 -> {
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val navChanged = composer.i(viewModel)
                    var onClick = composer.L()
                    if (navChanged || onClick === empty) {
                        // Code 20 is also used in kind 0, but there it goes to LessonAction; here
                        // it goes to CardAction, so the two are separate actions.
                        onClick = CardAction(viewModel, 20)
                        composer.f0(onClick)
                    }
                    UiComponents.PrimaryButton("Unlock all stories with Premium", onClick as () -> Unit,
                        androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), false, false, composer, 390, 24)
                }
            }
            14 -> {
                // Kind 14 is one of only two branches that read the receiver. It has no skip
                // check, so the list is emitted on every call.
                val list = receiver as StoryList
                val composer = composerArg as P.q_2
                val padding = 16f
                // Four equal 16f values pass through v.Y_2. The else branch builds the same
                // padding.
                val contentPadding = v.Y_2(padding, padding, padding, padding)
                val spacing = v.f_2(12f)
                // Both composer.i checks run because or does not short-circuit. The content lambda
                // is rebuilt when the list or viewModel reports a change.
                val changed = composer.i(list) or composer.i(viewModel)
                var content = composer.L()
                if (changed || content === empty) {
                    // ListContent is the alias for UiContentLambda. Kind 14 passes code 5 with the
                    // StoryList, and the else branch passes code 6 with the FundingBoard.
                    content = ListContent(list, 5, viewModel)
                    composer.f0(content)
                }
                // The v.f_2(12f) spacing fills the fifth argument. The else branch passes null
                // there and uses different trailing integers (384, 251), so keep each argument
                // list matched to its own integers.
                P3.C_2.b(null, null, contentPadding, false, spacing, null, null, false, content as Function1<*, *>,
                    composer, 24960, 235)
            }
            else -> {
                // Reached for every kind outside 0 to 14. The receiver must be a FundingBoard, or
                // the cast throws ClassCastException.
                val board = receiver as FundingBoard
                val composer = composerArg as P.q_2
                val padding = 16f
                val contentPadding = v.Y_2(padding, padding, padding, padding)
                val changed = composer.i(board) or composer.i(viewModel)
                var content = composer.L()
                if (changed || content === empty) {
                    content = ListContent(board, 6, viewModel)
                    composer.f0(content)
                }
                P3.C_2.b(null, null, contentPadding, false, null, null, null, false, content as Function1<*, *>,
                    composer, 384, 251)
            }
        }
    }
}
