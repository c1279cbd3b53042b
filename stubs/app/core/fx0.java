// Stand-in for the ad SDK's message sender: d takes each message.
package app.core;

public class fx0 {
    public final Sink d;

    public fx0(Sink sink) {
        this.d = sink;
    }

    public interface Sink {
        void b(String message);
    }
}
