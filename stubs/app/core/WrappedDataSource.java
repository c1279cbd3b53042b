// Stand-in for the ad SDK's data source over an upstream source, with its settings and callback.
package app.core;

import android.content.Context;

public class WrappedDataSource implements DataSource {
    public final Context context;
    public final DataSource upstream;
    public final String name;
    public final int level;
    public final SourceSettings settings;
    public final SourceAction action;

    public WrappedDataSource(Context context, DataSource upstream, String name, int level, SourceSettings settings, SourceAction action) {
        this.context = context;
        this.upstream = upstream;
        this.name = name;
        this.level = level;
        this.settings = settings;
        this.action = action;
    }
}
