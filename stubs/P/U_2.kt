// Stand-in name: the structural-equality mutation policy object as the hand-driven Compose code reads it.
package P

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object U_2 {
    /** `structuralEqualityPolicy()` */
    @JvmField
    val f: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
