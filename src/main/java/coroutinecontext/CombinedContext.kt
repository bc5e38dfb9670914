/*
 * Implements a coroutine context as a chain that leans to the left. Each node holds one element,
 * and its left holds everything added before that element. The chain ends in a plain Element.
 * Lookups walk from the newest element toward the oldest, while fold visits the oldest first.
 * minusKey rebuilds only the nodes above the removed element and reuses the unchanged tail. equals
 * compares the two sizes first and then looks up each element of this chain in the other chain.
 */
package coroutinecontext

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(left: CoroutineContext, element: Element) : CoroutineContext, Serializable {
   
   @JvmField
   val left: CoroutineContext
   @JvmField
   val element: Element
   
   init {
      this.left = left
      this.element = element
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      // If the sizes differ the contexts cannot hold the same elements, so the loop below needs no
      // lookup in the reverse direction.
      if (other !is CombinedContext || other.size() != this.size()) {
         return false
      }
      // Every element of this context must be present in the other one
      var current: CombinedContext = this
      while (true) {
         val currentElement = current.element
         if (other.get(currentElement.key) != currentElement) {
            return false
         }
         val next = current.left
         if (next !is CombinedContext) {
            // The innermost left is expected to be an Element. Any other context here makes the
            // cast throw.
            val last = next as Element
            return other.get(last.key) == last
         }
         current = next
      }
   }

   override fun hashCode(): Int {
      // The recursion adds up the hash of every element, so the result does not depend on the
      // order, which matches equals.
      return this.left.hashCode() + this.element.hashCode()
   }

   override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
      // Folding left first visits the oldest element first. For ((A,B),C) the operation sees A,
      // then B, then C.
      return operation(this.left.fold(initial, operation), this.element)
   }

   override fun <E : Element> get(key: Key<E>): E? {
      var current: CombinedContext = this
      while (true) {
         val found = current.element.get(key)
         if (found != null) {
            return found
         }
         val next = current.left
         if (next !is CombinedContext) {
            return next.get(key)
         }
         current = next
      }
   }

   fun size(): Int {
      var current: CombinedContext = this
      // The count starts at 2 because the innermost node holds two elements, its own and its
      // non-combined left. ((A,B),C) returns 3.
      var size = 2
      while (true) {
         current = current.left as? CombinedContext ?: return size
         size++
      }
   }

   override fun minusKey(key: Key<*>): CoroutineContext {
      if (this.element.get(key) != null) {
         return this.left
      }
      val newLeft = this.left.minusKey(key)
      // Removing A from ((A,B),C): the inner node gets Empty back from A, so it collapses to B.
      // The outer node then builds (B,C). If no key matched, the same instances come back
      // unchanged.
      return if (newLeft === this.left) this else if (newLeft === EmptyCoroutineContext) this.element else CombinedContext(newLeft, this.element)
   }

   override fun toString(): String {
      return "[" + this.fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
   }
}
