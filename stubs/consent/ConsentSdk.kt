// Stand-ins for the consent SDK's internal (obfuscated) names that Repo.kt's ConsentComponentFactory uses; the SDK
// can't be had here. Providers hand out a value; m_2 holds the parts it is built from.
package com.google.android.gms.internal.consent_sdk

import android.app.Application

/** A provider of one component. */
interface k3 {
    fun c(): Any
}

/** A provider of one dependency. */
fun interface l3_2 {
    fun c(): Any
}

/** Holds one instance, made ahead. */
class G2_2(@JvmField val b: Any?)

class u_2
class h_2
class r_2
class p_2
class B_2

/** The consent information, built from the application and its five dependencies. */
class m_2(val application: Application, val second: u_2, val third: h_2, val fourth: r_2, val fifth: p_2, val sixth: B_2)
