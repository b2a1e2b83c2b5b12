// Stand-in name: the compiled-form code's name for ComposeUiNode.Companion (internal to compose-ui); each field is
// the real one, as in z0.j_2.
package uinode

import z0.j_2

object ComposeUiNode {
    @JvmField val Constructor = j_2.b
    @JvmField val SetModifier = j_2.d
    @JvmField val SetResolvedCompositionLocals = j_2.e
    @JvmField val SetMeasurePolicy = j_2.f
    @JvmField val SetCompositeKeyHash = j_2.g
}
