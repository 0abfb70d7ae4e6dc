/*
 * A coroutine context stored as a linked chain: each node holds one element plus everything to its
 * left, and the last left is a single element. Lookup, equality and key removal walk the chain
 * leftward. fold runs the other way, from the innermost element outward.
 */
package app.coroutines

import java.io.Serializable

import app.billing.update.PurchaseFunctions
import app.util2.CrashReporter

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        // Counts elements: two nodes over a final element give 2 plus 1, so 3.
        fun size(context: CombinedContext): Int {
            var cur = context
            var size = 2
            while (true) {
                cur = cur.left as? CombinedContext ?: return size
                size++
            }
        }

        // Equal counts plus every element of this found in other make the two sets equal,
        // regardless of order.
        if (size(other) != size(this)) return false

        var cur = this
        while (true) {
            if (other.get((cur.element.key)) != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // Any left that is not a node is taken to be a single element, which ends the
                // chain.
                val last = next as CoroutineContext.Element
                return other.get(last.key) == last
            }
        }
    }

    public override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            val _element = cur.element[key]
            if (_element != null){
                return _element
            }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Left is folded first, so the innermost element is applied first and this node's element
        // last.
        return operation(left.fold(initial, operation), element)
    }

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node holds the key, dropping it leaves exactly left.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Nothing was removed, so this instance is reused with no new node.
            newLeft === left -> this
            // If left became empty, a lone element needs no wrapping node.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    public override fun toString(): String {
        return "[" + fold("", PurchaseFunctions.JOIN_NAMES) + "]"
    }

    public override operator fun plus(context: CoroutineContext): CoroutineContext {
        return CrashReporter.combineContext(this,context)
    }
}
