// Stand-in for the Google Mobile Ads SDK's background initialization task: runs AdsSettingsManager.initialize.
package overlay;

import android.content.Context;

public final class BackgroundInitTask implements Runnable {
    private final AdsSettingsManager manager;
    private final Context context;

    public BackgroundInitTask(AdsSettingsManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
