// Stand-in for the ad SDK's AdRequest (built from its Builder; holds the internal data).
package adrequest;

import app.ads.overlay.RequestData;

public class LoadRequest {
    public final RequestData data;

    public LoadRequest(Builder builder) {
        this.data = builder.data;
    }

    public static class Builder {
        final RequestData data = new RequestData();
    }
}
