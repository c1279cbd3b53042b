@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
// Stand-in for the Kotlin stdlib's RestrictedContinuationImpl, with invokeSuspend given the raw result as invokeSuspendRaw.
package oc

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

abstract class RestrictedContinuation(completion: Continuation<Any?>?) : RestrictedContinuationImpl(completion) {
    abstract fun invokeSuspendRaw(result: Any?): Any?

    final override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspendRaw(result.value)
}
