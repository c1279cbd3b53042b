// Stand-in for kotlinx.coroutines' CompletionHandlerBase: a lock-free list node that a job can detach.
package coroutines

import lockfree.LockFreeNode

abstract class JobNodeBase : LockFreeNode() {
    abstract fun remove()
}
