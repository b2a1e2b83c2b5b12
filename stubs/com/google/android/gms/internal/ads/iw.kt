// Stand-in name: R8's name for the Runnable a dispatcher posts to resume a delayed continuation.
package com.google.android.gms.internal.ads

typealias iw = java.lang.Runnable
