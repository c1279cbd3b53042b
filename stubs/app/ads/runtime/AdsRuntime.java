// Stand-in for the ad SDK's runtime singleton holding its launchers.
package app.ads.runtime;

import app.ads.activity.ActivityStarter;
import app.ads.launch.IntentLauncher;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final IntentLauncher intentLauncher = new IntentLauncher();
    public final ActivityStarter activityStarter = new ActivityStarter();
}
