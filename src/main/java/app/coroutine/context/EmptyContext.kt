/*
 * Provides the empty context: get gives null, fold returns the initial value, minusKey returns
 * itself and plus returns its argument, so it is the identity for plus.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

object EmptyContext : CoroutineContext, Serializable {

    override fun hashCode(): Int =
        0

    override fun toString(): String =
        "EmptyCoroutineContext"

    override fun minusKey(key: Key<*>): CoroutineContext =
        this

    override fun plus(context: CoroutineContext): CoroutineContext =
        context

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        initial

    override fun <E : Element> get(key: Key<E>): E? =
        null

    /** Deserializing gives back this instance, so the === checks hold. */
    private fun readResolve(): Any = EmptyContext

}
