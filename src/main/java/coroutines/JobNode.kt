package coroutines

import jobstates.JobStates
import lockfree.LockFreeNode
import lockfree.NodeRef

/*
 * Node attached to a job.
 */
abstract class JobNode : JobNodeBase(), CompletionHandler, Incomplete {
    /**
     * A lone node stored as the job state counts as an active, incomplete state with no list.
     */
    override val list: NodeList? get() = null
    override val isActive: Boolean get() = true

    /**
     * The job this node is attached to.
     */
    lateinit var job: Job

    /**
     * Detaches this node from the [job]: resets the job's state if it is this node itself,
     * or unlinks this node from the job's node list.
     */
    override fun remove() {
        val currentJob = job
        // Re-read the state on every pass, because another thread may replace it between steps.
        while (true) {
            val state = currentJob.state
            if (state !is JobNode) {
                if (state is Incomplete && state.list != null) {
                    // Unlink this node by marking its next reference as removed
                    while (true) {
                        val nextNode = next
                        // A NodeRef as next means this node is already logically removed.
                        if (nextNode is NodeRef) {
                            return
                        }
                        // Next pointing back to this node means it is not linked into any list.
                        if (nextNode === this) {
                            return
                        }
                        nextNode as LockFreeNode
                        val removedRefUpdater = LockFreeNode.removedRefUpdater
                        var removedRef = removedRefUpdater.get(nextNode) as NodeRef?
                        if (removedRef == null) {
                            removedRef = NodeRef(nextNode)
                            // The marker is cached on the next node so later removals reuse it.
                            removedRefUpdater.lazySet(nextNode, removedRef)
                        }
                        val nextUpdater = LockFreeNode.nextUpdater
                        var marked: Boolean
                        while (true) {
                            if (nextUpdater.compareAndSet(this, nextNode, removedRef)) {
                                marked = true
                                break
                            }
                            // If next has changed, start over with the new next node.
                            if (nextUpdater.get(this) !== nextNode) {
                                marked = false
                                break
                            }
                        }
                        if (marked) {
                            // Once marked, fixPrevious finishes unlinking the next node's back
                            // link.
                            nextNode.fixPrevious()
                            return
                        }
                    }
                }
                return
            }
            // The state is a different node, so this one is no longer attached.
            if (state !== this) {
                return
            }
            // The job's state is this node itself: reset it to the empty active state
            val stateUpdater = Job.stateUpdater
            val emptyActive = JobStates.EMPTY_ACTIVE
            var replaced = false
            do {
                if (stateUpdater.compareAndSet(currentJob, state, emptyActive)) {
                    replaced = true
                    break
                }
            } while (stateUpdater.get(currentJob) === state)
            if (replaced) {
                return
            }
        }
    }

    override fun toString(): String =
            "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
