package app.topics

import g2.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsFutures {

    class TopicsImpl(val topicsManager: c_2) : TopicsFutures() {

        fun getTopics(request: o1.a_2): g9.a_2<o1.b_2> {
            // Each call opens a new scope on Dispatchers.Main and runs the request asynchronously
            // there.
            return e0.d_2.f(
                CoroutineScope(Dispatchers.Main).async { topicsManager.a(request) },
            )
        }
    }
}
