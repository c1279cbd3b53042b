/*
 * Fixed-capacity stack pool: release pushes an instance if there is room, and acquire pops the
 * most recently released one, so objects return in LIFO order. Releasing an instance the pool
 * already holds throws IllegalStateException, detected by an identity scan.
 */
package app.pool

import androidx.core.util.Pools

open class ObjectPool<T : Any>(max: Int) : Pools.Pool<T> {
    init {
        require(max > 0) { "The max pool size must be > 0" }
    }

    val items = arrayOfNulls<Any>(max)
    var count = 0

    override fun release(instance: T): Boolean {
        // Check against double-release.
        var found = false
        var i = 0
        val n = count
        while (true) {
            found = i < n
            if (!found) break
            if (items[i] === instance) break
            i++
        }
        check(!found) { "Already in the pool!" }

        // When the pool is full, release returns false and the caller keeps the instance.
        if (count < items.size) {
            items[count++] = instance
            return true
        } else {
            return false
        }
    }

    override fun acquire(): T? {
        return if (count > 0) {
            @Suppress("UNCHECKED_CAST")
            val res = items[--count] as T
            // Clearing the slot drops the pool's reference, so an object that has been handed out
            // is held only by its user.
            items[count] = null
            res
        } else {
            null // Pool is empty.
        }
    }
}
