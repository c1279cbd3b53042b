package app.view;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.view.InputDevice;
import android.view.MotionEvent;

import java.io.InterruptedIOException;
import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import json.JsonInput;
import kotlin.Pair;
import model.ParseContext;
import parser.Keyframe;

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
        assertEquals(0, AppUtils.clampToRange(Integer.MIN_VALUE % 7, 6));
        assertEquals(6, AppUtils.clampToRange(9, 6));
        assertEquals(3, AppUtils.clampToRange(3, 6));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.clampToRange(1, -1));
    }

    @Test
    public void sizesEscapesAndMapHelpers() {
        assertEquals("1.5 kB", AppUtils.formatBytes(1536));
        assertEquals("1,023 B", AppUtils.formatBytes(1023));
        assertEquals("0 B", AppUtils.formatBytes(-5));
        assertEquals("1 PB", AppUtils.formatBytes(1L << 50));
        assertEquals("8 EB", AppUtils.formatBytes(Long.MAX_VALUE));
        byte[] raw = {'"', '\'', '\\', 7, '\n', 'a', 0, -128};
        assertEquals("\\\"\\'\\\\\\a\\na\\000\\200", AppUtils.escapeBytes(new data.ByteSequence() {
            public int size() { return raw.length; }
            public byte byteAt(int i) { return raw[i]; }
        }));
        assertEquals(17, AppUtils.nextCapacity(12));
        assertEquals(3, AppUtils.nextCapacity(2));
        assertEquals(Integer.MAX_VALUE, AppUtils.nextCapacity(1 << 30));
        assertEquals(Map.of("k", 1), AppUtils.pairToMap(new Pair<>("k", 1)));
        Map<String, Integer> two = new LinkedHashMap<>();
        two.put("a", 1);
        two.put("b", 2);
        assertEquals(Map.of("a", 1), AppUtils.firstEntryAsMap(two));
        assertEquals("2..4", AppUtils.toExclusiveRange(2, 5).toString());
        assertTrue(AppUtils.toExclusiveRange(0, Integer.MIN_VALUE).isEmpty());
        assertEquals("y", AppUtils.findMatchingValue(null, new String[]{"a", null, "c"}, new String[]{"x", "y"}));
        assertNull(AppUtils.findMatchingValue("c", new String[]{"a", null, "c"}, new String[]{"x", "y"}));
        assertEquals(5, AppUtils.mapIndex(4));
        assertEquals(0, AppUtils.mapIndex(5));
        assertEquals(Boolean.TRUE, AppUtils.INSTANCE.produceTrue(null).result);
        AppUtils.checkParallelism(1);
        assertThrows(IllegalArgumentException.class, () -> AppUtils.checkParallelism(0));
    }

    @Test
    public void attributesEventsAndTheInterruptedCheck() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TypedArray arr = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary, android.R.attr.name});
        assertNotNull(AppUtils.requireColorStateList(arr, 0));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.requireAttribute(arr, 1));
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        assertTrue(AppUtils.isFromSource(event, InputDevice.SOURCE_CLASS_POINTER));
        assertFalse(AppUtils.isFromSource(event, InputDevice.SOURCE_KEYBOARD));
        assertNull(AppUtils.getGoogleAppId(context, null));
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
        ParseContext context = new ParseContext();
        float density = display.DisplayScale.value();
        List<Keyframe<Float>> floats = AppUtils.createLayoutInfo(json("{\"k\": 2}"), context, true).keyframes;
        assertEquals(2f * density, floats.get(0).value, 0f);
        List<Keyframe<Integer>> ints = AppUtils.loadPlainSeries(json("{\"a\":1,\"k\":[{\"t\":0,\"s\":1.4},{\"t\":10,\"s\":3}]}"), context).keyframes;
        assertEquals(10f, ints.get(1).startFrame, 0f);
        assertEquals(Integer.valueOf(1), ints.get(0).value);
        List<Keyframe<PointF>> points = AppUtils.loadClosedStateSeries(json("{\"k\":[1,2]}"), context).keyframes;
        assertEquals(2f * density, points.get(0).value.y, 0f);
        List<Keyframe<float[]>> scales = AppUtils.loadStandardSeries(json("{\"k\":[50,60]}"), context).keyframes;
        assertArrayEquals(new float[]{50, 60}, scales.get(0).value, 0f);
        assertThrows(json.ParseException.class, () -> AppUtils.loadPlainSeries(json("{\"k\":\"x\"}"), context));
    }
}
