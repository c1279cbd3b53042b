// Stand-in for the ad SDK's AdLoadCallback (loaded ad or load error).
package adcallback;

import app.adcore.LoadError;

public abstract class BaseLoadCallback {
    public abstract void attachTo(Object ad);

    public abstract void onDetach(LoadError error);
}
