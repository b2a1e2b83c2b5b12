// Stand-in names: ComposeUiNode.Companion (internal to compose-ui) as the hand-driven Compose code reads it, and the
// declared types of its node constructor and key-hash setter. Each field is the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package z0

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

typealias i_2 = Function0<Any>

typealias h_2 = Function2<Any?, Int, Unit>

object j_2 {
    /** `ComposeUiNode.Constructor` */
    @JvmField
    val b: i_2 = ComposeUiNode.Constructor

    /** `ComposeUiNode.SetModifier` */
    @JvmField
    val d: Function2<Any?, Modifier, Unit> = ComposeUiNode.SetModifier as Function2<Any?, Modifier, Unit>

    /** `ComposeUiNode.SetResolvedCompositionLocals` */
    @JvmField
    val e: Function2<Any?, CompositionLocalMap, Unit> =
        ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, CompositionLocalMap, Unit>

    /** `ComposeUiNode.SetMeasurePolicy` */
    @JvmField
    val f: Function2<Any?, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy as Function2<Any?, MeasurePolicy, Unit>

    /** `ComposeUiNode.SetCompositeKeyHash` */
    @JvmField
    val g: h_2 = ComposeUiNode.SetCompositeKeyHash as h_2
}
