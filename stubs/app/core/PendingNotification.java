// Stand-in for an ad SDK one-shot notification.
package app.core;

public final class PendingNotification {
    public boolean delivered;
    public final Target target;
    public final Object payload;

    public PendingNotification(Target target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    public interface Target {
        void deliver(Object payload);
    }
}
