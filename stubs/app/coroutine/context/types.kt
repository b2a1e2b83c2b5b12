// Stand-in names: kotlin.coroutines' context types as this package's copy of the context code names them (type aliases).
package app.coroutine.context

typealias CoroutineContext = kotlin.coroutines.CoroutineContext

typealias Element = kotlin.coroutines.CoroutineContext.Element

typealias Key<E> = kotlin.coroutines.CoroutineContext.Key<E>

typealias ContinuationInterceptor = kotlin.coroutines.ContinuationInterceptor
