// Stand-in name: R8's name for kotlinx-coroutines-android's HandlerContext (a dispatcher on a Handler); `c` is its
// handler, from which a cancelled delayed resume is taken off.
package s5

import android.os.Handler

class c_2(@JvmField val c: Handler)
