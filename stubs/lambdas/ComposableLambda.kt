// Stand-in name: the decompiled-form code's name for the runtime's ComposableLambdaImpl (internal), built as
// `new ComposableLambda(key, block, tracked)`; it is the real one made by composableLambdaInstance.
package lambdas

import androidx.compose.runtime.internal.composableLambdaInstance

class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by composableLambdaInstance(key, tracked, block)
