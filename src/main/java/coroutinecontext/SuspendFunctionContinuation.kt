/*
 * Wraps a suspend lambda with a receiver in a continuation that runs under the given context. The
 * first resume invokes the block with this continuation, and the second resume returns the block's
 * outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutinecontext

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Starts a suspend function with a receiver under the given context
internal class SuspendFunctionContinuation(
   @JvmField val capturedCompletion: Continuation<*>,
   @JvmField val capturedContext: CoroutineContext,
   completion: Continuation<Any?>,
   context: CoroutineContext,
   @JvmField val block: Function2<*, *, *>,
   @JvmField val receiver: Any?
) : ContinuationImpl(completion, context) {

   @JvmField
   var label: Int = 0

   override fun invokeSuspend(result: Result<Any?>): Any? =
      when (label) {
         0 -> {
            // The label moves to 1 before the call, so the resume that follows a suspension of the
            // block returns its result here instead of starting the block again.
            label = 1
            result.getOrThrow()
            (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
         }
         1 -> {
            label = 2
            result.getOrThrow()
         }
         else -> error("This coroutine had already completed")
      }
}
