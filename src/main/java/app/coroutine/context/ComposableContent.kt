/*
 * Packs many small two-argument functions into one class, with the constructor's kind choosing
 * which body runs. Kinds 0 and 1 serve coroutine contexts: kind 0 is the fold step that builds the
 * comma-separated text for CombinedContext.toString, and kind 1 is the fold step that
 * CombinedContext.plus uses to merge one element into a running context. Kinds 2 to 28 take a
 * composer first and an integer of flags second; every one of them except 19 first tests the low
 * two bits with C() and may call P() instead of emitting anything. Most of the rest emit text
 * through Y3_2.b, icons through F1_2.b or, in kind 2, a w2_2.j call, and kind 19 and the fallback
 * each make one call without reading the flags.
 */
package app.coroutine.context

import I5.u_2
import L.F1_2
import L.Y3_2
import L.w2_2
import P.m_2
import P.q_2
import V4.E_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.ContinuationInterceptor
import app.actions.ClickAction
import app.background.ComposableLambdas
import app.background.Localizer
import app.order.orderEntry
import app.promo.UiComponents
import app.theme.AppColors
import com.google.android.gms.internal.ads.tq
import app.colorspace.U_2
import app.colorspace.v_2
import app.path.y_2

// Several small lambda bodies in one class; [kind] picks the one to run.
class ComposableContent(private val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {

        return when (kind) {

            0 -> {

                val acc = first as String

                val element = second as Element

                // Fold starts from "", so the first element's text stands alone and each later one
                // follows a comma and space; folding A then B gives "A, B", which toString wraps
                // as "[A, B]".
                if (acc.isEmpty()) element.toString() else "$acc, $element"

            }

            // Adds an element to a context, keeping the interceptor outermost.
            1 -> {

                val acc = first as CoroutineContext

                val element = second as Element

                // Removing the new element's key first means a key that is already present gets
                // replaced rather than stored twice; adding a second element with key K to a chain
                // holding K1 and X drops K1 before the new one is attached.
                val minusKey = acc.minusKey(element.key)

                when {

                    // When nothing else is left, the element is returned alone, since an Element
                    // is itself a context and needs no chain node.
                    minusKey === EmptyContext -> element

                    else -> {

                        // The interceptor, if present, is lifted out and rebuilt as the outermost
                        // node, so CombinedContext.get reaches it at its first step however many
                        // elements are added after it.
                        val interceptor = minusKey[ContinuationInterceptor]

                        if (interceptor == null) CombinedContext(element, minusKey)

                        else {

                            val left = minusKey.minusKey(ContinuationInterceptor)

                            if (left === EmptyContext) CombinedContext(interceptor, element)

                            else CombinedContext(
                                interceptor,
                                CombinedContext(element, left)
                            )

                        }

                    }

                }

            }

            2 -> {

                // The first argument is cast to the composer and the second to Int, whose low two
                // bits drive the skip test; a second argument of another type makes the cast
                // throw.
                val composer = first as q_2

                // Skips when nothing changed and the composer allows skipping.
                if (((second as Int) and 3) == 2 && composer.C()) {

                    // This branch runs only when the low two bits of the second argument equal 2 and C()
                    // returns true. For example, 6 qualifies (6 and 3 = 2) but 7 does not (7 and 3
                    // = 3).
                    composer.P()

                } else {

                    composer.V(-941053131)

                    var onClick = composer.L()

                    // When L() gives back m_2.a, a new ClickAction(2) is created and passed to f0;
                    // any other value from L() is used as is, so the action is built only on runs
                    // where L() returns m_2.a.
                    if (onClick === m_2.a) {

                        onClick = ClickAction(2)

                        composer.f0(onClick)

                    }

                    // The click value is cast to a function with no arguments, so whatever L()
                    // returned here must be one; ComposableLambdas.buttonContent goes in as the
                    // seventh argument, with 805306374 and 510 as the trailing integers.
                    w2_2.j(
                        onClick as () -> Unit, null, false, null, null, null,
                        ComposableLambdas.buttonContent, composer, 805306374, 510
                    )

                    // q(false) follows the w2_2.j call and sits only in this branch, so the skip
                    // path never reaches it.
                    composer.q(false)

                }

                Unit

            }

            3 -> {

                val composer = first as q_2

                // Same skip test as kind 2: with a second argument of 10, 10 and 3 = 2, so P()
                // runs when C() is true; with 9, 9 and 3 = 1 and the text is emitted.
                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    // The displayed text is what tq.l returns for the composer, a fixed integer,
                    // the sentence and false; the styling arguments of Y3_2.b are all zeros and
                    // nulls, with 131070 as the last integer.
                    Y3_2.b(
                        tq.l(composer, -1605045148, "New update available", composer, false),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )

                }

                Unit

            }

            4 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    // Same call shape as kind 3, differing only in the sentence and in the fixed
                    // integer given to tq.l.
                    Y3_2.b(
                        tq.l(
                            composer, 210447284,
                            "A new version of Tradewind is ready with improvements and fixes. " +

                                    "Update now to get the latest features.",
                            composer, false
                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )

                }

                Unit

            }

            5 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    // Kinds 5, 7, 9, 10, 13, 16 and 18 pass a short literal with E_2.k(...) as the
                    // fourth argument, and use 3078 and 131062 where the plain text kinds use 0
                    // and 131070.
                    Y3_2.b(
                        "\uD83D\uDCAC", null, 0L, E_2.k(30), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3078, 0, 131062
                    )

                }

                Unit

            }

            6 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    // Kinds 6, 8, 11, 12, 14, 15 and 17 send their sentence through
                    // Localizer.localize with the composer instead of through tq.l, and show what
                    // it returns.
                    Y3_2.b(
                        Localizer.localize(

                            "Let's discuss your trades",

                            composer

                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )

                }

                Unit

            }

            7 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    Y3_2.b(
                        "⏳", null, 0L, E_2.k(30), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3078, 0, 131062
                    )

                }

                Unit

            }

            8 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    // The two literal parts are joined by + before localization, so the localizer
                    // receives one whole sentence.
                    Y3_2.b(
                        Localizer.localize(

                            "After that your access will be limited. " +

                                    "Upgrade now to keep every feature.",

                            composer

                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )

                }

                Unit

            }

            9 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    Y3_2.b(
                        "\uD83D\uDCE2", null, 0L, E_2.k(30), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3078, 0, 131062
                    )

                }

                Unit

            }

            10 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    // Kind 10 is the only short-literal kind that passes E_2.k(34); the others
                    // pass 30, except kind 13.
                    Y3_2.b(
                        "\uD83D\uDE0A", null, 0L, E_2.k(34), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3078, 0, 131062
                    )

                }

                Unit

            }

            11 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    Y3_2.b(
                        Localizer.localize(

                            "Are you enjoying Tradewind?",

                            composer

                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )

                }

                Unit

            }

            12 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    Y3_2.b(
                        Localizer.localize(

                            "You've been trading with Tradewind for a week. " +

                                    "Are you enjoying your experience with us?",

                            composer

                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )

                }

                Unit

            }

            13 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    // Kind 13 passes E_2.k(22), the smallest value among the short-literal kinds,
                    // for a literal of five repeated characters.
                    Y3_2.b(
                        "⭐⭐⭐⭐⭐", null, 0L, E_2.k(22), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3078, 0, 131062
                    )

                }

                Unit

            }

            14 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    Y3_2.b(
                        Localizer.localize(

                            "Thank you! \uD83D\uDE4F",

                            composer

                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )

                }

                Unit

            }

            15 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    Y3_2.b(
                        Localizer.localize(

                            "Would you rate us on Google Play? It takes 10 seconds " +

                                    "and helps other traders find Tradewind.",

                            composer

                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )

                }

                Unit

            }

            16 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    // Kind 16 repeats kind 5's literal, E_2.k value and trailing integers exactly.
                    Y3_2.b(
                        "\uD83D\uDCAC", null, 0L, E_2.k(30), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3078, 0, 131062
                    )

                }

                Unit

            }

            17 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    Y3_2.b(
                        Localizer.localize(

                            "We're sorry to hear that",

                            composer

                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )

                }

                Unit

            }

            18 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    Y3_2.b(
                        "\uD83D\uDE80", null, 0L, E_2.k(30), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3078, 0, 131062
                    )

                }

                Unit

            }

            // Kind 19 casts the first argument to the composer and passes P.d_2.Z(1) ahead of it
            // to renderOfflineBanner.
            19 -> {

                // This kind does no check on the second argument, so the call runs on every invocation.
                UiComponents.renderOfflineBanner(P.d_2.Z(1), first as q_2)

                Unit

            }

            20 -> {

                // Kinds 20 and 22 only run the skip test; when it fails nothing is emitted and
                // Unit is returned.
                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                }

                Unit

            }

            21 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    // Builds the back arrow icon once and caches it.
                    var arrowBack = R5.l_2.d

                    // The first run that finds R5.l_2.d null builds the icon and stores it there;
                    // every later run skips the path commands and reuses the stored value.
                    if (arrowBack == null) {

                        val builder = o0.d_2("AutoMirrored.Filled.ArrowBack", true)

                        val fillType = y_2.a

                        val fill = U_2(v_2.b)

                        val path = u_2(3)

                        // The calls run in sequence on one u_2 instance, and its a is what reaches
                        // the builder afterwards, so every command has to come before the o0.d_2.a
                        // call.
                        path.o(20.0f, 11.0f)
                        path.k(7.83f)
                        path.n(5.59f, -5.59f)
                        path.m(12.0f, 4.0f)
                        path.n(-8.0f, 8.0f)
                        path.n(8.0f, 8.0f)
                        path.n(1.41f, -1.41f)
                        path.m(7.83f, 13.0f)
                        path.k(20.0f)
                        path.u(-2.0f)
                        path.g()

                        // The builder receives the path data and the U_2 fill, then b() yields the
                        // value that is cached and drawn.
                        o0.d_2.a(builder, path.a, fill)

                        arrowBack = builder.b()

                        R5.l_2.d = arrowBack

                    }

                    // Kind 21 passes "Back" as the second argument, where kinds 24 and 28 pass
                    // null.
                    F1_2.b(arrowBack, "Back", null, 0L, composer, 48, 12)

                }

                Unit

            }

            22 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                }

                Unit

            }

            23 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    // Nothing is cached here: r0.c_2.w() is called on every run, with
                    // c_2.l(b0.l_2.a, 14) as the third argument and AppColors.tint as the fourth.
                    F1_2.b(

                        r0.c_2.w(),

                        null,

                        androidx.compose.foundation.layout.c_2.l(

                            b0.l_2.a,

                            14

                        ),

                        AppColors.tint,

                        composer,

                        3504,

                        0

                    )

                }

                Unit

            }

            24 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    // Builds the info icon once and caches it.
                    var info = j5.a_2.b

                    // Cached in j5.a_2.b like the arrow in kind 21, but this builder gets false as
                    // its second argument where the arrow's gets true.
                    if (info == null) {

                        val builder = o0.d_2("Filled.Info", false)

                        val fillType = y_2.a

                        val fill = U_2(v_2.b)

                        val path = u_2(3)

                        path.o(12.0f, 2.0f)
                        path.h(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.q(4.48f, 10.0f, 10.0f, 10.0f)
                        path.q(10.0f, -4.48f, 10.0f, -10.0f)
                        path.p(17.52f, 2.0f, 12.0f, 2.0f)
                        path.g()
                        path.o(13.0f, 17.0f)
                        path.l(-2.0f)
                        path.u(-6.0f)
                        path.l(2.0f)
                        path.u(6.0f)
                        path.g()
                        path.o(13.0f, 9.0f)
                        path.l(-2.0f)
                        path.m(11.0f, 7.0f)
                        path.l(2.0f)
                        path.u(2.0f)
                        path.g()

                        o0.d_2.a(builder, path.a, fill)

                        info = builder.b()

                        j5.a_2.b = info

                    }

                    F1_2.b(info, null, null, AppColors.tint, composer, 3120, 4)

                }

                Unit

            }

            25 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    // Kinds 25 and 26 hand their literal straight to Y3_2.b, with no tq.l or
                    // Localizer call, and use 6 where the other text kinds use 0 as the first
                    // trailing integer.
                    Y3_2.b(
                        "Choose your country", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070
                    )

                }

                Unit

            }

            26 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    Y3_2.b(
                        "Search", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070
                    )

                }

                Unit

            }

            27 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    // The icon comes from W1.s_2.B() on each run rather than from a field filled
                    // in this class.
                    F1_2.b(W1.s_2.B(), null, null, 0L, composer, 48, 12)

                }

                Unit

            }

            28 -> {

                val composer = first as q_2

                if (((second as Int) and 3) == 2 && composer.C()) {

                    composer.P()

                } else {

                    // Builds the calendar icon once and caches it.
                    var calendar = B3.h_2.c

                    // Same build-once pattern, cached in B3.h_2.c; eight figures, each followed by
                    // g(), all go into one path before the builder call.
                    if (calendar == null) {

                        val builder = o0.d_2("Filled.CalendarMonth", false)

                        val fillType = y_2.a

                        val fill = U_2(v_2.b)

                        val path = u_2(3)

                        path.o(19.0f, 4.0f)
                        path.l(-1.0f)
                        path.t(2.0f)
                        path.l(-2.0f)
                        path.u(2.0f)
                        path.k(8.0f)
                        path.t(2.0f)
                        path.k(6.0f)
                        path.u(2.0f)
                        path.k(5.0f)
                        path.h(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f)
                        path.m(3.0f, 20.0f)
                        path.i(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.l(14.0f)
                        path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.t(6.0f)
                        path.h(21.0f, 4.9f, 20.1f, 4.0f, 19.0f, 4.0f)
                        path.g()
                        path.o(19.0f, 20.0f)
                        path.k(5.0f)
                        path.t(10.0f)
                        path.l(14.0f)
                        path.t(20.0f)
                        path.g()
                        path.o(9.0f, 14.0f)
                        path.k(7.0f)
                        path.u(-2.0f)
                        path.l(2.0f)
                        path.t(14.0f)
                        path.g()
                        path.o(13.0f, 14.0f)
                        path.l(-2.0f)
                        path.u(-2.0f)
                        path.l(2.0f)
                        path.t(14.0f)
                        path.g()
                        path.o(17.0f, 14.0f)
                        path.l(-2.0f)
                        path.u(-2.0f)
                        path.l(2.0f)
                        path.t(14.0f)
                        path.g()
                        path.o(9.0f, 18.0f)
                        path.k(7.0f)
                        path.u(-2.0f)
                        path.l(2.0f)
                        path.t(18.0f)
                        path.g()
                        path.o(13.0f, 18.0f)
                        path.l(-2.0f)
                        path.u(-2.0f)
                        path.l(2.0f)
                        path.t(18.0f)
                        path.g()
                        path.o(17.0f, 18.0f)
                        path.l(-2.0f)
                        path.u(-2.0f)
                        path.l(2.0f)
                        path.t(18.0f)
                        path.g()

                        o0.d_2.a(builder, path.a, fill)

                        calendar = builder.b()

                        B3.h_2.c = calendar

                    }

                    F1_2.b(calendar, null, null, 0L, composer, 48, 12)

                }

                Unit

            }

            else -> {

                // Every kind outside 0..28 lands here, and the second argument is ignored.
                orderEntry(P.d_2.Z(1), first as q_2)

                Unit

            }

        }

    }
}
