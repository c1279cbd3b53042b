// Stand-in for kotlinx.coroutines' NodeList: the head of a job's list of nodes, an active state.
package coroutines

import lockfree.LockFreeNode

class NodeList : LockFreeNode(), Incomplete {
    override val isActive: Boolean get() = true
    override val list: NodeList get() = this
}
