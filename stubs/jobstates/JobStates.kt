// Stand-in for kotlinx.coroutines' Empty job states: EMPTY_ACTIVE is active and has no list.
package jobstates

import coroutines.Incomplete
import coroutines.NodeList

class Empty(override val isActive: Boolean) : Incomplete {
    override val list: NodeList? get() = null
}

object JobStates {
    @JvmField
    val EMPTY_ACTIVE = Empty(true)
}
