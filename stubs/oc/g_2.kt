@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
// Stand-in for the Kotlin stdlib's RestrictedContinuationImpl, with invokeSuspend named i and given the raw result.
package oc

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

abstract class g_2(completion: Continuation<Any?>?) : RestrictedContinuationImpl(completion) {
    abstract fun i(result: Any?): Any?

    final override fun invokeSuspend(result: Result<Any?>): Any? = i(result.value)
}
