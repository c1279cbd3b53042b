// Stand-in for the ad SDK's start-up task: its context and two settings, and the work it does with a context.
package app.util;

import android.content.Context;

public class StartupTask {
    public final Context context;
    public final String d, e;
    public int runs;

    public StartupTask(Context context, String d, String e) {
        this.context = context;
        this.d = d;
        this.e = e;
    }

    public void work(Context context) {
        runs++;
    }
}
