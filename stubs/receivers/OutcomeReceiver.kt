// Stand-in for androidx.core's ContinuationOutcomeReceiver: resumes a continuation with the result or the error.
package receivers

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OutcomeReceiver<R, E : Throwable>(private val continuation: Continuation<R>) : android.os.OutcomeReceiver<R, E> {
    override fun onResult(result: R) = continuation.resume(result)

    override fun onError(error: E) = continuation.resumeWithException(error)
}
