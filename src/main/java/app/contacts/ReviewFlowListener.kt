package app.contacts

import android.content.Intent
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewException

class ReviewFlowListener constructor(
                val manager: b9.e_2,
    val activity: Activity_mycontact_Main) : r7.c_2<b9.a_2?> {

    override fun h(result: r7.g_2<b9.a_2?>) {
        val flow: r7.g_2<Void>
        if (result.o()) {
            val reviewInfo: b9.a_2 = result.l() as b9.a_2
            // In this branch no activity is started.
            if (reviewInfo.d()) {
                flow = r7.j_2.e(null)
            } else {
                // PlayCoreDialogWrapperActivity reads these three extras. The receiver is handed
                // completionSource, which flow is taken from.
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.b())
                // Carries the decor view's current system UI visibility under the window_flags
                // key.
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                val completionSource: r7.h_2<Void> = r7.h_2<Void>()
                intent.putExtra("result_receiver", b9.d_2(manager.b, completionSource))
                activity.startActivity(intent)
                flow = completionSource.a
            }

            // Both branches attach the same listener to flow.
            flow.b(l9.a_2(activity))
        } else {
            // The cast throws if the failure is not a ReviewException.
            val errorCode: Int = (result.k() as ReviewException).a.a_5
        }
    }
}
