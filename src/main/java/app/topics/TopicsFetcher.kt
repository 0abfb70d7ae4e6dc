/*
 * Turns the callback-based TopicsManager.getTopics into a suspend fetch. It builds a
 * GetTopicsRequest, suspends until the receiver from cont delivers the response, then maps each
 * returned topic's id, taxonomy version and model version to a TopicInfo and wraps the list in a
 * TopicsResult.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.coroutines.receiver
import app.executors.DirectExecutor
import notifications.DimensionUtils
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(
    val manager: TopicsManager
) : DimensionUtils() {
    override suspend fun fetch(request: TopicsRequest): TopicsResult = fetchTopics(request)

    /**
     * Open so subclasses can set more builder fields; by default only the ads SDK name is set.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest =
        GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()

    private suspend fun fetchTopics(request: TopicsRequest): TopicsResult =
        suspendCancellableCoroutine<GetTopicsResponse> { cont ->
            manager.getTopics(
                buildRequest(request),
                DirectExecutor(1 shl 3),
                cont.receiver()
            )
        }.let { response ->
            response.topics.map {
                TopicInfo(
                    it.topicId, it.taxonomyVersion, it.modelVersion
                )
            }.let {
                TopicsResult(it)
            }
        }
}
