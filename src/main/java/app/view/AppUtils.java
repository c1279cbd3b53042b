/*
 * Gathers unrelated static helpers for Android views and data: TypedArray attribute checks, byte
 * size formatting, C-style byte escaping, integer clamping and hash capacity sizing, small map and
 * range builders, and animation value parsing that all goes through one series parser with a
 * chosen scale, reader and flag. The class also implements three interfaces with trivial bodies:
 * one passes a resource through, one reads a current config value and one returns a completed
 * task. The static fields are built once when the class loads.
 */
package app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.MotionEvent;

import app.ads.overlay.NullChecks;

import common.SwitchHandler;
import common.StaticHandler;
import common.StaticProvider;
import common.SwitchListener;
import app.core.SwitchFactory;
import common.SwitchCallback;
import common.SwitchSupplier;

import parser.ValueReader;

import java.io.InterruptedIOException;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import data.ValueHolder;
import data.ByteSequence;

import states.PointFParser;

import app.transform.Options;

import config.ConfigRegistry;
import config.PackageNames;
import config.ConfigSource;
import config.ConfigEntry;

import com.bumptech.glide.load.engine.Resource;

public class AppUtils implements transcode.Transcoder, ConfigSource, tasks.TaskStep {
    /**
     * DEFAULT_INSTANCE below is a second, separate object, so the two are never the same
     * reference.
     */
    public static final AppUtils INSTANCE = new AppUtils();
    /**
     * Attribute order sets the TypedArray indexes: name is 0 in both arrays, while tag is 2 here
     * and 1 in the next array.
     */
    public static final int[] ATTRS_NAME_ID_TAG = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] ATTRS_NAME_TAG = {android.R.attr.name, android.R.attr.tag};
    public static final SwitchFactory SWITCH_FACTORY = new SwitchFactory(0);
    public static final SwitchHandler SWITCH_HANDLER = new SwitchHandler(1);
    /**
     * These two share a class and differ only in the number passed to it.
     */
    public static final SwitchSupplier SUPPLIER_CASE_2 = new SwitchSupplier(2);
    public static final SwitchSupplier SUPPLIER_CASE_3 = new SwitchSupplier(3);
    public static final SwitchCallback SWITCH_CALLBACK = new SwitchCallback(2);
    public static final SwitchListener SWITCH_LISTENER = new SwitchListener(1);
    public static final StaticHandler STATIC_HANDLER = new StaticHandler();
    public static final StaticProvider STATIC_PROVIDER = new StaticProvider();
    public static final AppUtils DEFAULT_INSTANCE = new AppUtils();
    /**
     * The lambda reads AppExecutors.DEFAULT on each call rather than capturing it when the class
     * loads.
     */
    public static final app.core.DependencyProvider backgroundExecutor = () -> app.core.AppExecutors.DEFAULT;

    /**
     * Throws when the attribute has no value in the array, so callers can read it afterwards
     * without a fallback default.
     */
    public static final void requireAttribute(TypedArray arr, int index) {
        if (!(arr.hasValue(index))) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
    }

    /**
     * Passes for 1 and up; 0 or any negative value, such as -3, throws with that value in the
     * message.
     */
    public static final void checkParallelism(int parallelism) {
        boolean notPositive = true;
        if (!(parallelism < 1)) {
            notPositive = false;
        }
        if (!(!notPositive)) {
            throw new IllegalArgumentException(("Expected positive parallelism level, but got " + parallelism).toString());
        }
    }

    /**
     * Picks the unit from the base-1024 logarithm truncated to an int, then divides by that power
     * of 1024. For 1536 the logarithm is about 1.06, so the index is 1 and the result prints as
     * 1.5 kB; 1023 stays at index 0 and prints as 1,023 B. Long.MAX_VALUE reaches index 6, the
     * last unit, so the lookup stays inside the array.
     */
    public static final String formatBytes(long size) {
        // Zero and negative sizes return before the logarithm, which has no finite value for them.
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "kB", "MB", "GB", "TB", "PB", "EB"};
        int unitIndex = (int) (Math.log10((double) size) / Math.log10(1024.0d));
        // Shows at most one decimal digit and groups thousands, as in 1,023 B.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
        double bytes = (double) size;
        double pow = Math.pow(1024.0d, (double) unitIndex);
        return decimalFormat.format(bytes / pow) + " " + units[unitIndex];
    }

    /**
     * Presence is checked first, so a missing attribute fails with IllegalArgumentException and a
     * present value that is not a color fails with IllegalStateException.
     */
    public static final ColorStateList requireColorStateList(TypedArray arr, int index) {
        requireAttribute(arr, index);
        ColorStateList stateList = arr.getColorStateList(index);
        if (stateList != null) {
            return stateList;
        }
        throw new IllegalStateException("Attribute value was not a color or color state list.".toString());
    }

    /**
     * Wraps the pair as an immutable one-entry map; a null pair fails the parameter check first.
     */
    public static final Map pairToMap(kotlin.Pair pair) {
        NullChecks.checkParameterIsNotNull(pair, "pair");
        Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        NullChecks.checkNotNullWithPrefix(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }

    /**
     * When allowApprox is true the values are scaled by the display scale, otherwise by 1; the
     * last flag to the series parser stays false either way.
     */
    public static series.AnimatableFloatValue parseFloatValue(json.JsonInput input, model.ParseContext context, boolean allowApprox) throws json.ParseException {
        return new series.AnimatableFloatValue(parser.SeriesParser.parse(input, context, allowApprox ? display.DisplayScale.value() : 1F, values.NumberReader.INSTANCE, false));
    }

    /**
     * Turns a half-open span into an IntRange that ends at end - 1, so (2, 5) gives 2..4. At
     * Integer.MIN_VALUE, end - 1 would wrap to MAX_VALUE, so the empty range is returned instead;
     * start >= end also yields an empty range because first then exceeds last.
     */
    public static final kotlin.ranges.IntRange toExclusiveRange(int start, int end) {
        return end <= Integer.MIN_VALUE ? kotlin.ranges.IntRange.Companion.getEMPTY() : new kotlin.ranges.IntRange(start, end - 1);
    }

    /**
     * Escapes bytes in C style: quote, apostrophe and backslash get a backslash, control bytes 7
     * through 13 get letter escapes, printable ASCII from 32 to 126 is copied, and any other byte
     * becomes a three-digit octal escape.
     */
    public static String escapeBytes(ByteSequence bytes) {
        // The size is only an initial capacity, because escapes make the output longer than the
        // input.
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            if (value == 34) {
                sb.append("\\\"");
            } else if (value == 39) {
                sb.append("\\'");
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        sb.append("\\a");
                        continue;
                    case 8:
                        sb.append("\\b");
                        continue;
                    case 9:
                        sb.append("\\t");
                        continue;
                    case 10:
                        sb.append("\\n");
                        continue;
                    case 11:
                        sb.append("\\v");
                        continue;
                    case 12:
                        sb.append("\\f");
                        continue;
                    case 13:
                        sb.append("\\r");
                        continue;
                    default:
                        // Bytes are signed, so values from 0x80 up arrive negative and fall into
                        // this branch along with the low control bytes.
                        if (value < 32 || value > 126) {
                            sb.append('\\');
                            // The unsigned shifts and masks keep only the low 8 bits across three
                            // octal digits. For 0xE9, stored as -23, the digits are 3, 5 and 1,
                            // giving \351, which is 233 in octal.
                            sb.append((char) (((value >>> 6) & 3) + 48));
                            sb.append((char) (((value >>> 3) & 7) + 48));
                            sb.append((char) ((value & 7) + 48));
                            // Here break and continue both move on to the next byte, because
                            // nothing follows the switch in the loop body.
                            break;
                        } else {
                            sb.append((char) value);
                            continue;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * Treats keys and values as parallel arrays up to the shorter length and returns the value
     * paired with the first equal key; a null key matches a null entry. Returns null when nothing
     * matches, and callers cannot tell that apart from a matched null value.
     */
    public static String findMatchingValue(String key, String[] keys, String[] values) {
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String candidate = keys[i];
            if ((key == null && candidate == null) || (key != null && key.equals(candidate))) {
                return values[i];
            }
        }
        return null;
    }

    public static String getGoogleAppId(Context context, String packageName) {
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        // A null or empty packageName falls back to the package that PackageNames resolves from
        // the context.
        int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(packageName) ? PackageNames.resolve(context) : packageName);
        String appId = null;
        // getIdentifier returns 0 when no such resource exists, so appId stays null and no lookup
        // runs.
        if (identifier != 0) {
            try {
                appId = resources.getString(identifier);
            } catch (Resources.NotFoundException unused) {
                return null;
            }
        }
        return appId;
    }

    @Override
    public tasks.TaskResult produceTrue(Object obj) {
        return tasks.TaskResults.completed(Boolean.TRUE);
    }

    /**
     * Returns the current value held by the shared ValueHolder instance.
     */
    @Override
    public Object currentConfig() {
        ConfigEntry entry = ConfigRegistry.DEFAULT;
        return ValueHolder.INSTANCE.get().currentValue();
    }

    public void checkInterrupted() throws InterruptedIOException {
        // Thread.interrupted clears the flag, so it is set again before throwing; callers higher
        // up the stack can then still see the interrupt.
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
    }

    /**
     * Clamps val into 0..max: with max 10, -5 gives 0, 15 gives 10 and 7 stays 7. A negative max
     * describes an empty range and throws.
     */
    public static final int clampToRange(int val, int max) {
        if (max < 0) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum 0.");
        } else if (val < 0) {
            return 0;
        } else {
            return val > max ? max : val;
        }
    }

    /**
     * True only when every bit of source is set in the event source. A mask of 0 always matches.
     */
    public static boolean isFromSource(MotionEvent motionEvent, int source) {
        return (motionEvent.getSource() & source) == source;
    }

    /**
     * Sizes a hash table so expectedSize entries fit under the 0.75 load factor; for example, 12 gives 17.
     * Values below 3 just add one, values of 2^30 and up saturate at Integer.MAX_VALUE, and
     * negative input comes back unchanged.
     */
    public static final int nextCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                return expectedSize + 1;
            }
            if (expectedSize < 1073741824) {
                return (int) (((float) expectedSize) / 0.75f + 1.0f);
            }
            return Integer.MAX_VALUE;
        }
        return expectedSize;
    }


    /**
     * Parses with a scale of 1 and the last flag false, so values pass through unscaled; the
     * reader decides the value type.
     */
    public static List loadSeries(json.JsonInput input, model.ParseContext context, ValueReader reader) throws json.ParseException {
        return parser.SeriesParser.parse(input, context, 1, reader, false);
    }

    /**
     * Integer and scale values both use this unscaled path and differ only in the reader passed.
     */
    public static series.AnimatableIntegerValue parseIntegerValue(json.JsonInput input, model.ParseContext context) throws json.ParseException {
        return new series.AnimatableIntegerValue(loadSeries(input, context, readers.PlainReader.INSTANCE));
    }

    public static series.AnimatableScaleValue parseScaleValue(json.JsonInput input, model.ParseContext context) throws json.ParseException {
        return new series.AnimatableScaleValue(loadSeries(input, context, androidx.activity.ScaleXYParser.INSTANCE));
    }

    public static series.AnimatablePointValue parsePointValue(json.JsonInput input, model.ParseContext context) throws json.ParseException {
        // Unlike the integer and scale parsers, this one applies the display scale and passes
        // true as the last flag.
        return new series.AnimatablePointValue(parser.SeriesParser.parse(input, context, display.DisplayScale.value(), PointFParser.READER, true));
    }

    /**
     * Copies the entry the map's iterator yields first into an immutable one-entry map. Which
     * entry comes first depends on the map's iteration order, and an empty map makes next() throw
     * NoSuchElementException.
     */
    public static final Map firstEntryAsMap(Map map) {
        NullChecks.checkParameterIsNotNull(map, "<this>");
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        NullChecks.checkNotNullWithPrefix(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    /**
     * Shifts 0 through 4 up by one and sends 5, negatives and anything above 5 to 0, so 4 gives 5
     * and 9 gives 0.
     */
    public static int mapIndex(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;

            default:
            case 5:
                return 0;
        }
    }

    /**
     * Returns the same resource without reading options.
     */
    @Override
    public Resource passThrough(Resource resource, Options options) {
        return resource;
    }

}
