// Stand-in name: the compiled-form code's name (under app.node) for ComposeUiNode.Companion; each field is the real
// one, as in z0.j_2.
package app.node

import z0.j_2

object UiNodeOps {
    @JvmField val nodeFactory = j_2.b
    @JvmField val setModifier = j_2.d
    @JvmField val setCompositionLocals = j_2.e
    @JvmField val setMeasurePolicy = j_2.f
    @JvmField val setCompositeKeyHash = j_2.g
}
