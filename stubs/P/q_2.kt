// Stand-in name: the obfuscated name the hand-driven Compose code gives the Composer. A thin wrapper over the real
// androidx.compose.runtime.Composer; each member hands on to it.
package P

import androidx.compose.runtime.Composer

class q_2(@JvmField val real: Composer)
