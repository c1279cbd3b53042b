// Stand-in for a listener registration: the owner the listener was added to.
package app.core;

public class ListenerRegistration {
    public final Owner owner;

    public ListenerRegistration(Owner owner) {
        this.owner = owner;
    }

    public interface Owner {
        void removeListener(EventListener listener);
    }
}
