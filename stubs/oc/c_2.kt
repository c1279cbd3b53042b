@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
// Stand-in for the Kotlin stdlib's ContinuationImpl (own context), with invokeSuspend named i and given the raw result.
package oc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

abstract class c_2(completion: Continuation<Any?>?, context: CoroutineContext?) : ContinuationImpl(completion, context) {
    abstract fun i(result: Any?): Any?

    final override fun invokeSuspend(result: Result<Any?>): Any? = i(result.value)
}
