// Stand-in for kotlinx.coroutines' Incomplete job state: active flag and the node list, if any.
package coroutines

interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}
