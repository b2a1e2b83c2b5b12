// Stand-in helper for the obfuscated names: hands a hand-written composable block (whose invoke casts its composer
// argument to P.q_2) to real Compose, giving it the runtime's Composer wrapped in P.q_2.
package X

import P.q_2
import androidx.compose.runtime.Composer
import functions.ComposeFunction
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.FunctionBase
import java.lang.reflect.Method
import java.lang.reflect.Modifier

@Suppress("UNCHECKED_CAST")
class ComposerBlock private constructor(
    private val block: Any,
    override val arity: Int,
    private val typed: Method? = null,
) : FunctionBase<Any?>,
    Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?>, Function4<Any?, Any?, Composer, Int, Any?> {

    override fun invoke(composer: Composer, changed: Int): Any? =
        if (typed != null) typed.invoke(block, composer, changed)
        else (block as Function2<Any?, Any?, Any?>).invoke(q_2(composer), changed)

    override fun invoke(p1: Any?, composer: Composer, changed: Int): Any? =
        if (typed != null) typed.invoke(block, p1, composer, changed)
        else (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, q_2(composer), changed)

    override fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int): Any? =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, q_2(composer), changed)

    override fun equals(other: Any?): Boolean = other is ComposerBlock && other.block == block

    override fun hashCode(): Int = block.hashCode()

    companion object {
        /** The block wrapped, or as it is when it is already a runtime composable lambda. */
        @JvmStatic
        fun of(block: Any): Any = when {
            block is ComposerBlock || block is ComposableLambda -> block
            takesRuntimeComposer(block) -> typedOnly(block) ?: block
            // The arity the runtime checks when it casts the block: the block's own
            block is Function4<*, *, *, *, *> -> ComposerBlock(block, 4)
            block is Function3<*, *, *, *> -> ComposerBlock(block, 3)
            else -> ComposerBlock(block, 2)
        }

        /**
         * A block written against the runtime's Composer, which gets the runtime's one as it is: a
         * `functions.ComposeFunction` (the compiled-form classes), or a Kotlin composable class (its invoke takes a
         * Composer).
         */
        private fun takesRuntimeComposer(block: Any): Boolean =
            block is ComposeFunction || block.javaClass.methods.any { it.name == "invoke" && Composer::class.java in it.parameterTypes }

        /**
         * A Kotlin class implementing a composable function type has from the Compose compiler its typed
         * invoke(…, Composer, int) but no erased FunctionN bridge, so the runtime's call through FunctionN fails: such a
         * block is called through its typed method, with the runtime's Composer.
         */
        private fun typedOnly(block: Any): ComposerBlock? {
            val methods = block.javaClass.methods.filter { it.name == "invoke" }
            val typed = methods.firstOrNull {
                val types = it.parameterTypes
                types.size in 2..3 && types[types.size - 2] == Composer::class.java && types.last() == Int::class.javaPrimitiveType
            } ?: return null
            val erased = methods.any { m ->
                !Modifier.isAbstract(m.modifiers) && m.parameterCount == typed.parameterCount && m.parameterTypes.all { it == Any::class.java }
            }
            return if (erased) null else ComposerBlock(block, typed.parameterCount, typed)
        }

        /**
         * [of] as the composable function type a real slot takes. Unchecked: Kotlin's cast to a function type checks the
         * arity by the first FunctionN a class implements, which fails for the runtime's lambdas (they implement all).
         */
        @JvmStatic
        fun <T> slot(block: Any): T = of(block) as T
    }
}
