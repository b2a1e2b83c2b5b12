// Stand-in name: Composer.Companion as the hand-driven Compose code reads it; `a` is the real Composer.Empty.
package P

import androidx.compose.runtime.Composer

object m_2 {
    /** `Composer.Empty`: nothing remembered yet. */
    @JvmField
    val a: Any = Composer.Empty
}
