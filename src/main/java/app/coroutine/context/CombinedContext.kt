/*
 * Keeps a coroutine context as a chain in which each node holds one element and a left part that
 * is either another node or a single element. get and minusKey walk from the outermost element
 * leftward, fold visits the leftmost element first, and plus hands each merge step to
 * ComposableContent kind 1. Equality ignores order.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

internal class CombinedContext(

    private val element: Element,

    private val left: CoroutineContext

) : CoroutineContext, Serializable {

    /**
     * Returns the first match while walking from the outermost element leftward; the last left
     * part is asked directly, so its own get decides the result at the tail.
     */
    override fun <E : Element> get(

        key: Key<E>

    ): E? {

        var cur = this

        while (true) {

            cur.element[key]?.let { return it }

            val next = cur.left

            if (next is CombinedContext) cur = next

            else return next[key]

        }

    }

    override fun <R> fold(

        initial: R,

        operation: (R, Element) -> R

    ): R = operation(

        left.fold(initial, operation),

        element

    )

    /**
     * Adding EmptyContext returns this as is; otherwise each element of the argument is folded
     * onto this, so later elements replace earlier ones that have the same key.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =

        if (context === EmptyContext) this

        else context.fold<Any?>(this, ComposableContent(1)) as CoroutineContext

    override fun minusKey(key: Key<*>): CoroutineContext {

        element[key]?.let { return left }

        val newLeft = left.minusKey(key)

        return when {

            newLeft === left -> this

            newLeft === EmptyContext -> element

            else -> CombinedContext(element, newLeft)

        }

    }

    private fun size(): Int {

        var cur = this

        // Starts at 2 because a node counts its own element plus a left part, and the final left
        // part, which is not a node, still counts as one element.
        var size = 2

        while (true) {

            cur = (cur.left as? CombinedContext) ?: return size

            size++

        }

    }

    private fun contains(element: Element): Boolean =

        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {

        var cur = context

        while (true) {

            if (!contains(cur.element)) return false

            val next = cur.left

            if (next is CombinedContext) cur = next

            else return contains(next as Element)

        }

    }

    /**
     * Sizes are compared first, so a one-way containsAll is enough, because each key occurs at
     * most once per context.
     */
    override fun equals(other: Any?): Boolean =

        this === other || other is CombinedContext

                && other.size() == size()

                && other.containsAll(this)

    /**
     * Summing hashes down the chain gives the same value whatever the element order, which matches
     * the order-blind equals.
     */
    override fun hashCode(): Int =

        left.hashCode() + element.hashCode()

    override fun toString(): String =

        "[${fold("", ComposableContent(0))}]"

}
