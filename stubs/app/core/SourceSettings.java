// Stand-in for the ad SDK's cache source settings: context, name and level.
package app.core;

import android.content.Context;

public class SourceSettings {
    public final Context context;
    public final String name;
    public final int level;

    public SourceSettings(Context context, String name, int level) {
        this.context = context;
        this.name = name;
        this.level = level;
    }
}
