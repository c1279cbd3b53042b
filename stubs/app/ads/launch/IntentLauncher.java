// Stand-in for the ad SDK's launcher of click-through intents.
package app.ads.launch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public final class IntentLauncher {
    public static boolean launch(Context context, LaunchIntentInfo info, Object intentListener, Object launchListener) {
        if (info == null || info.intent == null) {
            return false;
        }
        Intent intent = new Intent(info.intent);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
