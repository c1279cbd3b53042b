/*
 * Adapts the platform TopicsManager to the androidx TopicsClient API. getTopics turns the androidx
 * request into a platform GetTopicsRequest through buildRequest, suspends until the platform call
 * answers, and maps each returned topic into an androidx Topic. buildRequest is open so a subclass
 * can set more request fields.
 */
package app.topics2

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as TopicsRequestParams
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse as TopicsResult
import androidx.privacysandbox.ads.adservices.topics.Topic as TopicInfo
import receivers.OutcomeReceiver
import topicsapi.TopicsClient

@SuppressLint("NewApi")
open class TopicsFetcher(val topicsManager: TopicsManager) :
    TopicsClient() {

    open fun buildRequest(request: TopicsRequestParams): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }

    override suspend fun getTopics(request: TopicsRequestParams): TopicsResult {
        return fetchTopics(this, request)
    }
}

@SuppressLint("NewApi")
private suspend fun fetchTopics(fetcher: TopicsFetcher, request: TopicsRequestParams): TopicsResult {
    val topicsRequest = fetcher.buildRequest(request)
    // The continuation is handed to an OutcomeReceiver, and Runnable::run as executor runs the
    // callback directly on the thread that delivers it.
    return suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
        fetcher.topicsManager.getTopics(topicsRequest, Runnable::run, OutcomeReceiver(continuation))
    }.let { response ->
        object {
            // Each topic keeps its taxonomy version, model version and id in that order; an empty
            // response gives an empty result.
            val topics: List<TopicInfo> = response.topics.map { topic ->
                TopicInfo(
                    topic.taxonomyVersion,
                    topic.modelVersion,
                    topic.topicId
                )
            }
        }.let {
            TopicsResult(it.topics)
        }
    }
}
