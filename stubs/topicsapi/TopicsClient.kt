// Stand-in for androidx.privacysandbox's TopicsManager (its constructor is internal there): gets the topics for a request.
package topicsapi

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse

abstract class TopicsClient {
    abstract suspend fun getTopics(request: GetTopicsRequest): GetTopicsResponse
}
