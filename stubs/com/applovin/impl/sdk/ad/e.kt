// Stand-in for the ads SDK's (obfuscated) ad-inspector-closed listener class; the SDK can't be had here.
package com.applovin.impl.sdk.ad

/** A listener of [kind]. */
class e(@JvmField val kind: Int)
