package nc

import kd.Results
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine step with its own [context] that invokes [block] with [receiver] once and then hands back the result.
 */
class BlockStep(
    completion: Continuation<*>?,
    context: CoroutineContext?,
    val block: Function2<*, *, *>,
    val receiver: Any?
) : oc.ContinuationWithContext(completion as Continuation<Any?>, context) {
    var label = 0

    /**
     * Same two-step machine as [RestrictedBlockStep]: label 0 invokes the block once, label 1 returns the resumed
     * result, and any further call throws.
     */
    override fun invokeSuspendRaw(result: Any?): Any? = when (label) {
        0 -> {
            // The label is set before invoking, so a suspended block resumes into branch 1 and
            // does not rerun.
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
