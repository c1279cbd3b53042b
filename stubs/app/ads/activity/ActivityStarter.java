// Stand-in for the ad SDK's activity starter.
package app.ads.activity;

import android.content.Context;
import android.content.Intent;

public final class ActivityStarter {
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
