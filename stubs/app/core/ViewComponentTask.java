// Stand-in for the ad SDK's view signal task.
package app.core;

import android.content.Context;
import android.view.ViewGroup;
import java.util.Set;

public final class ViewComponentTask {
    public final AppExecutor executor;
    public final ViewGroup viewGroup;
    public final Context context;
    public final Set set;

    public ViewComponentTask(AppExecutor executor, ViewGroup viewGroup, Context context, Set set) {
        this.executor = executor;
        this.viewGroup = viewGroup;
        this.context = context;
        this.set = set;
    }
}
