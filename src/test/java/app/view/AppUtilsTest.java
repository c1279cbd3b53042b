/*
 * Pins down the arithmetic, formatting, parsing and Android helpers in AppUtils and a few small
 * utilities through boundary values. Each assertion traces a specific input to its result:
 * clamping, byte-size text, byte escaping, capacity growth, ranges, and keyframe parsing with
 * density scaling. The other cases cover attribute reads, motion event sources, the
 * thread-interrupt check, a bounded object pool and exception suppression.
 */
package app.view;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.InputDevice;
import android.view.MotionEvent;

import app.error.compat.ThrowableSuppressor;
import app.pool.ObjectPool;
import app.text.TextHelper;

import java.io.InterruptedIOException;
import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

import json.JsonInput;
import model.ParseContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppUtilsTest {
    @Test
    public void avatarSlotIsClampedIntoRange() {
        // Integer.MIN_VALUE % 7 is -2 in Java and clamps up to 0, 9 clamps down to the bound 6,
        // and 3 is already inside.
        assertEquals(asList(0, 6, 3), asList(AppUtils.clampToRange(Integer.MIN_VALUE % 7, 6), AppUtils.clampToRange(9, 6), AppUtils.clampToRange(3, 6)));
        // A negative upper bound is rejected.
        assertThrows(IllegalArgumentException.class, () -> AppUtils.clampToRange(1, -1));
    }

    @Test
    public void sizesEscapesRangesAndMapHelpers() {
        // 1536 / 1024 gives 1.5 kB, values under 1024 stay in bytes with digit grouping, negatives
        // become 0 B, 2^50 is exactly 1 PB, and Long.MAX_VALUE, just under 2^63, rounds to 8 EB.
        assertEquals(asList("1.5 kB", "1,023 B", "0 B", "1 PB", "8 EB"), asList(AppUtils.formatBytes(1536), AppUtils.formatBytes(1023),
                AppUtils.formatBytes(-5), AppUtils.formatBytes(1L << 50), AppUtils.formatBytes(Long.MAX_VALUE)));
        byte[] raw = {'"', '\'', '\\', 7, '\n', 'a', 0, -128};
        // Quotes and the backslash get a backslash, 7 and newline use the short forms \a and \n,
        // and 0 and -128 become three-digit octal of their unsigned value, so 128 is 200.
        assertEquals("\\\"\\'\\\\\\a\\na\\000\\200", AppUtils.escapeBytes(new data.ByteSequence() {
            public int size() { return raw.length; }
            public byte byteAt(int i) { return raw[i]; }
        }));
        // 12 gives 17 and 2 gives 3. At 1 << 30 the result is Integer.MAX_VALUE rather than a
        // negative overflow.
        assertEquals(asList(17, 3, Integer.MAX_VALUE), asList(AppUtils.nextCapacity(12), AppUtils.nextCapacity(2), AppUtils.nextCapacity(1 << 30)));
        assertEquals(Map.of("k", 1), AppUtils.pairToMap(new kotlin.Pair<>("k", 1)));
        Map<String, Integer> two = new LinkedHashMap<>();
        two.put("a", 1);
        two.put("b", 2);
        // Only the first entry in iteration order is kept, so a LinkedHashMap makes the expected
        // result fixed.
        assertEquals(Map.of("a", 1), AppUtils.firstEntryAsMap(two));
        // The end is exclusive, so 2 to 5 prints as 2..4, and an end of Integer.MIN_VALUE gives an
        // empty range.
        assertEquals("2..4", AppUtils.toExclusiveRange(2, 5).toString());
        assertTrue(AppUtils.toExclusiveRange(0, Integer.MIN_VALUE).isEmpty());
        String[] keys = {"a", null, "c"}, values = {"x", "y"};
        // A null key is matched too: null sits at index 1 and gives y. c sits at index 2, which
        // has no value, and gives null.
        assertEquals(asList("y", null), asList(AppUtils.findMatchingValue(null, keys, values), AppUtils.findMatchingValue("c", keys, values)));
        // 4 maps to 5 and 5 maps to 0.
        assertEquals(asList(5, 0), asList(AppUtils.mapIndex(4), AppUtils.mapIndex(5)));
        assertEquals(Boolean.TRUE, AppUtils.INSTANCE.produceTrue(null).result);
        // A parallelism of 0 is rejected.
        assertThrows(IllegalArgumentException.class, () -> AppUtils.checkParallelism(0));
    }

    @Test
    public void attributesEventsAndTheInterruptedCheck() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TypedArray arr = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary, android.R.attr.name});
        assertNotNull(AppUtils.requireColorStateList(arr, 0));
        // Index 0 resolves to a color state list, while requireAttribute throws for index 1.
        assertThrows(IllegalArgumentException.class, () -> AppUtils.requireAttribute(arr, 1));
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        // A touchscreen source contains the pointer class bits, so the check is a mask test rather
        // than equality.
        assertTrue(AppUtils.isFromSource(event, InputDevice.SOURCE_CLASS_POINTER));
        assertFalse(AppUtils.isFromSource(event, InputDevice.SOURCE_KEYBOARD));
        assertNull(AppUtils.getGoogleAppId(context, null));
        // With the flag clear the check returns normally. Once the thread is interrupted it
        // throws, and Thread.interrupted() then still returns true, which also clears the flag so
        // later tests are not affected.
        AppUtils.INSTANCE.checkInterrupted();
        Thread.currentThread().interrupt();
        assertThrows(InterruptedIOException.class, AppUtils.INSTANCE::checkInterrupted);
        assertTrue(Thread.interrupted());
    }

    static JsonInput json(String text) {
        return new JsonInput(new StringReader(text));
    }

    @Test
    public void seriesParsersReadStaticValuesAndKeyframes() throws Exception {
        ParseContext c = new ParseContext();
        float density = display.DisplayScale.value();
        // A static value under k becomes a single keyframe, and passing true scales it by display
        // density, so 2 becomes 2 * density.
        assertEquals(2f * density, (Float) ((parser.Keyframe) AppUtils.parseFloatValue(json("{\"k\": 2}"), c, true).keyframes.get(0)).value, 0f);
        // The second of the two keyframes starts at frame 10 with the value 3.
        parser.Keyframe frame = (parser.Keyframe) AppUtils.parseIntegerValue(json("{\"k\":[{\"t\":0,\"s\":1.4},{\"t\":10,\"s\":3}]}"), c).keyframes.get(1);
        assertEquals(asList(10f, 3), asList(frame.startFrame, frame.value));
        // Point values are scaled by density as well: the y of [1,2] becomes 2 * density.
        assertEquals(2f * density, ((android.graphics.PointF) ((parser.Keyframe) AppUtils.parsePointValue(json("{\"k\":[1,2]}"), c).keyframes.get(0)).value).y, 0f);
        // Scale values keep their numbers without density scaling.
        assertArrayEquals(new float[]{50, 60}, (float[]) ((parser.Keyframe) AppUtils.parseScaleValue(json("{\"k\":[50,60]}"), c).keyframes.get(0)).value, 0f);
        // A string where a number is expected raises ParseException.
        assertThrows(json.ParseException.class, () -> AppUtils.parseIntegerValue(json("{\"k\":\"x\"}"), c));
    }

    @Test
    public void poolTextAndSuppressionHelpers() {
        // With capacity 2, a third release returns false and releasing an object already held
        // throws. acquire returns the most recent release first, then null once the pool is empty.
        ObjectPool<String> pool = new ObjectPool<>(2);
        String a = new String("a"), b = new String("b");
        assertTrue(pool.release(a) && pool.release(b));
        assertFalse(pool.release(new String("c")));
        assertEquals("Already in the pool!", assertThrows(IllegalStateException.class, () -> pool.release(b)).getMessage());
        assertEquals(asList(b, a, null), asList(pool.acquire(), pool.acquire(), pool.acquire()));
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool<String>(0));
        assertEquals(asList('A', null), asList(TextHelper.firstCharOrNull("Ann"), TextHelper.firstCharOrNull("")));
        Throwable cause = new Exception("cause"), closing = new Exception("close");
        // The closing exception becomes the only suppressed entry of cause, and a null second
        // argument is rejected.
        new ThrowableSuppressor().suppress(cause, closing);
        assertArrayEquals(new Throwable[]{closing}, cause.getSuppressed());
        assertThrows(NullPointerException.class, () -> new ThrowableSuppressor().suppress(cause, null));
    }
}
