// Stand-in for the Google Mobile Ads SDK's calling-thread initialization task: runs AdsSettingsManager.initialize.
package overlay;

import android.content.Context;

public final class CallingInitTask implements Runnable {
    private final AdsSettingsManager manager;
    private final Context context;

    public CallingInitTask(AdsSettingsManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
