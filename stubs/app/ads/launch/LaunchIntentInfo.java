// Stand-in for the ad SDK's launcher-intent parcel (the intent to open and how).
package app.ads.launch;

import android.content.Intent;

public final class LaunchIntentInfo {
    public final Intent intent;
    public final boolean useActivityContext;
    public final Object launchListener;

    public LaunchIntentInfo(Intent intent, boolean useActivityContext, Object launchListener) {
        this.intent = intent;
        this.useActivityContext = useActivityContext;
        this.launchListener = launchListener;
    }
}
