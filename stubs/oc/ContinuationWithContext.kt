@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
// Stand-in for the Kotlin stdlib's ContinuationImpl (own context), with invokeSuspend given the raw result as invokeSuspendRaw.
package oc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

abstract class ContinuationWithContext(completion: Continuation<Any?>?, context: CoroutineContext?) : ContinuationImpl(completion, context) {
    abstract fun invokeSuspendRaw(result: Any?): Any?

    final override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspendRaw(result.value)
}
