/*
 * Wraps a suspending TopicsClient call in a Guava ListenableFuture for callers that cannot use
 * coroutines. getTopics starts the call with async on the main dispatcher and converts the
 * Deferred, so cancelling the future cancels the call.
 */
package app.topics

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture
import topicsapi.TopicsClient

abstract class TopicsFutures {

    class TopicsImpl(val topicsManager: TopicsClient) : TopicsFutures() {

        fun getTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            return CoroutineScope(Dispatchers.Main).async { topicsManager.getTopics(request) }.asListenableFuture()
        }
    }
}
