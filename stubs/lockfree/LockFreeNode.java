// Stand-in for kotlinx.coroutines' LockFreeLinkedListNode: a circular doubly linked node; a NodeRef in next marks it removed.
package lockfree;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeNode {
    public volatile Object next = this;
    public volatile LockFreeNode prev = this;
    public volatile NodeRef removedRef;

    public static final AtomicReferenceFieldUpdater<LockFreeNode, Object> nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "next");
    public static final AtomicReferenceFieldUpdater<LockFreeNode, NodeRef> removedRefUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, NodeRef.class, "removedRef");

    /** Links the nearest live node before this one to this one, past the removed nodes between. */
    public final void fixPrevious() {
        while (true) {
            LockFreeNode before = prev;
            while (before.next instanceof NodeRef) {
                before = before.prev;
            }
            Object removed = before.next;
            if (removed == this || nextUpdater.compareAndSet(before, removed, this)) {
                prev = before;
                return;
            }
        }
    }
}
