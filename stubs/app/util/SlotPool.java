// Stand-in for the player's fixed-size object pool: the tree's ObjectPool.
package app.util;

import app.pool.ObjectPool;

public class SlotPool<T> extends ObjectPool<T> {
    public SlotPool(int max) {
        super(max);
    }
}
