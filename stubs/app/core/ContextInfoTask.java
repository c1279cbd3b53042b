// Stand-in for the ad SDK's context-info signal task.
package app.core;

import android.content.Context;

public final class ContextInfoTask {
    public final Context context;
    public final AppInfo appInfo;

    public ContextInfoTask(Context context, AppInfo appInfo) {
        this.context = context;
        this.appInfo = appInfo;
    }
}
