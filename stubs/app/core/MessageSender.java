// Stand-in for the ad SDK's message sender: its sink takes each message.
package app.core;

public class MessageSender {
    public final Sink sink;

    public MessageSender(Sink sink) {
        this.sink = sink;
    }

    public interface Sink {
        void send(String message);
    }
}
