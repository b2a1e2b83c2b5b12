// Stand-in name: the compiled-form code's name for the runtime's ComposableLambdaImpl (internal), built as
// `new ComposableLambda(key, block, tracked)`; it is the real one made by composableLambdaInstance, the block handed on
// as X.ComposerBlock (the composer it gets is the wrapper P.q_2, itself a Composer).
package lambdas

import X.ComposerBlock
import androidx.compose.runtime.internal.composableLambdaInstance

class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by composableLambdaInstance(key, tracked, ComposerBlock.of(block))
