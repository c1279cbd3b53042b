package app.view;

import static org.junit.Assert.*;

import app.error.compat.ThrowableSuppressor;
import app.pool.ObjectPool;
import app.text.TextHelper;

import org.junit.Test;

public class HelpersTest {
    @Test
    public void poolHandsBackTheLastReleasedAndRefusesDoublesAndOverflow() {
        ObjectPool<String> pool = new ObjectPool<>(2);
        assertNull(pool.acquire());
        String a = new String("a"), b = new String("b");
        assertTrue(pool.release(a));
        assertTrue(pool.release(b));
        assertFalse(pool.release(new String("c")));
        IllegalStateException doubled = assertThrows(IllegalStateException.class, () -> pool.release(b));
        assertEquals("Already in the pool!", doubled.getMessage());
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
        assertTrue(pool.release(a));
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool<String>(0));
    }

    @Test
    public void textAndSuppressionHelpers() {
        assertEquals(Character.valueOf('A'), TextHelper.firstCharOrNull("Ann"));
        assertNull(TextHelper.firstCharOrNull(""));
        Throwable cause = new Exception("cause"), closing = new Exception("close");
        new ThrowableSuppressor().suppress(cause, closing);
        assertArrayEquals(new Throwable[]{closing}, cause.getSuppressed());
        assertThrows(NullPointerException.class, () -> new ThrowableSuppressor().suppress(cause, null));
    }
}
