/*
 * Runs a two-argument suspend block as one restricted coroutine step: the first resume invokes
 * block with receiver and this step as its continuation, the second returns the block's result.
 */
package nc

import kd.Results
import kotlin.coroutines.Continuation
import oc.RestrictedContinuation

/**
 * Restricted coroutine step that invokes [block] with [receiver] once and then hands back the result.
 */
class RestrictedBlockStep(
    completion: Continuation<*>?,
    val block: Function2<*, *, *>,
    val receiver: Any?
) : RestrictedContinuation(completion as Continuation<Any?>) {
    /**
     * 0 means not started, 1 means the block was invoked, 2 means done.
     */
    var label = 0

    override fun invokeSuspendRaw(result: Any?): Any? = when (label) {
        0 -> {
            label = 1
            Results.throwOnFailure(result)
            @Suppress("UNCHECKED_CAST")
            (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
        }
        1 -> {
            label = 2
            Results.throwOnFailure(result)
            result
        }
        else -> error("This coroutine had already completed")
    }
}
