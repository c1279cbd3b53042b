// Stand-in for kotlinx.coroutines' Removed marker: put in a removed node's next, it points at the real next.
package lockfree;

public final class NodeRef {
    public final LockFreeNode ref;

    public NodeRef(LockFreeNode ref) {
        this.ref = ref;
    }
}
