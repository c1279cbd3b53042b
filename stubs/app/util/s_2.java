// Stand-in for the ad SDK's start-up task: its context and two settings, and the work c does with a context.
package app.util;

import android.content.Context;

public class s_2 {
    public final Context a;
    public final String d, e;
    public int runs;

    public s_2(Context context, String d, String e) {
        this.a = context;
        this.d = d;
        this.e = e;
    }

    public void c(Context context) {
        runs++;
    }
}
