/*
 * Completion handler for a ReviewInfo request. On success, the same manager that made the request
 * starts the review flow; on failure, the error code is read from the ReviewException.
 */
package app.contacts

import com.bravelix.vpnmaster.activities.Activity_mycontact_Main
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewFlowListener constructor(
                val manager: ReviewManager,
    val activity: Activity_mycontact_Main) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(result: Task<ReviewInfo>) {
        if (result.isSuccessful) {
            // The review flow is launched over the main screen with the requested ReviewInfo.
            manager.launchReviewFlow(activity, result.result)
        } else {
            val errorCode: Int = (result.exception as ReviewException).errorCode
        }
    }
}
