/*
 * Builds two components on request. Each factory's single method asks its providers for the
 * constructor arguments, casts each to the type that argument takes, and passes them in
 * constructor order. Neither factory caches anything, so every call resolves each provider again.
 */
package app.repository

import android.app.Application
import com.google.android.gms.internal.consent_sdk.B_2
import com.google.android.gms.internal.consent_sdk.G2_2
import com.google.android.gms.internal.consent_sdk.k3
import com.google.android.gms.internal.consent_sdk.l3_2
import java.util.concurrent.Executor
import android.content.Context

/** Assembles the consent component; the numbered fields follow the argument order of its constructor. */
class ConsentComponentFactory(
    private val applicationProvider: l3_2,
    private val eagerProvider: l3_2,
    private val secondProvider: l3_2,
    private val thirdProvider: l3_2,
    private val fourthHolder: G2_2,
    private val fifthValue: com.google.android.gms.internal.consent_sdk.p_2,
    private val sixthProvider: l3_2,
) : k3 {
    /**
     * A provider returning the wrong type fails here with a ClassCastException at its cast. By
     * then the providers before it have already been resolved, since the casts run in argument
     * order.
     */
    override fun c(): Any {
        val application = applicationProvider.c() as Application
        // Resolved for its side effects only; the result is not passed on.
        eagerProvider.c()
        val second = secondProvider.c() as com.google.android.gms.internal.consent_sdk.u_2
        val third = thirdProvider.c() as com.google.android.gms.internal.consent_sdk.h_2
        // The fourth argument is read from the holder's field rather than obtained through a
        // provider call.
        val fourth = fourthHolder.b as com.google.android.gms.internal.consent_sdk.r_2
        val sixth = sixthProvider.c() as B_2
        return com.google.android.gms.internal.consent_sdk.m_2(application, second, third, fourth, fifthValue, sixth)
    }
}

/** Assembles the runtime component; the numbered fields follow the argument order of its constructor. */
class RuntimeComponentFactory(
    private val contextProvider: T4.a_2,
    private val secondProvider: T4.a_2,
    private val thirdProvider: T4.a_2,
    private val fourthProvider: e2.s_2,
    private val executorProvider: T4.a_2,
    private val sixthProvider: T4.a_2,
    private val ninthProvider: T4.a_2,
) : H2.b_2 {
    /**
     * Providers resolve in argument order, so a failing cast leaves the earlier ones already
     * resolved.
     */
    override fun get(): Any {
        val context = contextProvider.get() as Context
        val second = secondProvider.get() as G2.e
        val third = thirdProvider.get() as M2.d_2
        val fourth = fourthProvider.get() as L2.c_2
        val executor = executorProvider.get() as Executor
        val sixth = sixthProvider.get() as N2.c_2
        // The seventh and eighth arguments come from direct calls rather than from injected
        // providers.
        val seventh = r3.j_2()
        val eighth = d4.e()
        val ninth = ninthProvider.get() as M2.c_2
        return L2.k_2(context, second, third, fourth, executor, sixth, seventh, eighth, ninth)
    }
}
