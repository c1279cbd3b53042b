// Stand-in for the ad SDK's request: its payload.
package app.core;

public class Request {
    public final Object payload;

    public Request(Object payload) {
        this.payload = payload;
    }
}
