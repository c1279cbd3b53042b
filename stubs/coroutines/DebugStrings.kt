// Stand-in for kotlinx.coroutines' DebugStringsKt: an object's identity hash in hex.
package coroutines

object DebugStrings {
    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
