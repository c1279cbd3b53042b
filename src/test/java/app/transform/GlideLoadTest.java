/*
 * Checks three parts of the image loading path under Robolectric: header parsers chained through
 * ImageHeaderParserUtils, a MultiTransformation that runs transformations in sequence, and Options
 * with their disk cache keys. The header test puts a Skimmer, which consumes bytes and then gives
 * up, in front of the default parser. Its assertions pass only if each parser is handed a stream
 * rewound to its start. The other two tests use tiny String resources to check which intermediates
 * get recycled and which bytes reach the digest.
 */
package app.transform;

import static org.junit.Assert.*;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.*;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlideLoadTest {
    /**
     * Fixed header bytes the default parser is expected to report as a JPEG with orientation 6.
     * They are written as ints so they can be listed unsigned, and stream() narrows them to bytes.
     */
    static final int[] JPEG = {0xFF, 0xD8, 0xFF, 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 0x2A, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, 0xFF, 0xD9};
    /**
     * Header bytes the default parser is expected to report as PNG_A.
     */
    static final int[] PNG = {0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Holds at most 1 << 16 = 65536 bytes and is passed to every parser call for its scratch
     * buffers.
     */
    final ArrayPool pool = new LruArrayPool(1 << 16);

    /** Reads ahead and finds nothing (or fails), so the next parser works only on a rewound stream. */
    static final class Skimmer implements ImageHeaderParser {
        /**
         * When true, skim throws after reading, so the test can check that a parser failure
         * reaches the caller instead of moving on to the next parser.
         */
        final boolean fail;
        Skimmer(boolean fail) { this.fail = fail; }
        public ImageType getType(InputStream is) throws IOException { skim(is); return ImageType.UNKNOWN; }
        public ImageType getType(ByteBuffer bb) { return ImageType.UNKNOWN; }
        public int getOrientation(InputStream is, ArrayPool p) throws IOException { skim(is); return -1; }
        public int getOrientation(ByteBuffer bb, ArrayPool p) { return -1; }
        /**
         * Reads up to five bytes and drops them, which moves the stream's position. The next
         * parser in the list sees the real header only if the caller resets the stream in between.
         */
        void skim(InputStream is) throws IOException {
            is.read(new byte[5]);
            if (fail) throw new IOException("bad header");
        }
    }

    /**
     * Narrows each int to a byte, so 0xFF becomes -1. A markable stream is wrapped in a
     * BufferedInputStream, which supports mark and reset; otherwise a FilterInputStream reports
     * markSupported false, so the utility's handling of streams it cannot mark is exercised too.
     */
    static InputStream stream(int[] values, boolean markable) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) data[i] = (byte) values[i];
        return markable ? new BufferedInputStream(new ByteArrayInputStream(data)) : new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override public boolean markSupported() { return false; }
        };
    }

    @Test
    public void headerParsersGiveOrientationAndTypeFromTheStart() throws IOException {
        // Skimmer is listed first, so the default parser always runs after a stream has already
        // been read from.
        List<ImageHeaderParser> parsers = Arrays.asList(new Skimmer(false), new DefaultImageHeaderParser());
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, stream(JPEG, false), pool));
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, stream(JPEG, false), pool));
        assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getType(parsers, stream(PNG, true), pool));
        // With only the Skimmer in the list, no parser finds an orientation, so the result is -1.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers.subList(0, 1), stream(PNG, true), pool));
        // A null stream gives UNKNOWN instead of an exception.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (InputStream) null, pool));
        InputStream in = stream(PNG, true);
        // The failing parser's IOException reaches the caller rather than being skipped.
        assertThrows(IOException.class, () -> ImageHeaderParserUtils.getType(Collections.singletonList(new Skimmer(true)), in, pool));
        // Even after the failure, the next read returns the first byte, 0x89, so the stream was
        // put back at its start.
        assertEquals(0x89, in.read());
    }

    /**
     * Minimal resource that records whether recycle was called, so the chain test can tell which
     * intermediates were released.
     */
    static final class Res implements Resource<String> {
        final String value;
        boolean recycled;
        Res(String value) { this.value = value; }
        public Class<String> getResourceClass() { return String.class; }
        public String get() { return value; }
        public int getSize() { return 1; }
        public void recycle() { recycled = true; }
    }

    /** Appends its suffix into a new resource, or returns the input when the suffix is empty. */
    static Transformation<String> step(String suffix, List<Res> made) {
        // An empty suffix returns the very same resource, which lets the chain test check that
        // passing a resource through unchanged does not recycle it. Each new Res is added to made
        // in the order it was created.
        return new Transformation<String>() {
            public Resource<String> transform(android.content.Context c, Resource<String> r, int w, int h) {
                if (suffix.isEmpty()) return r;
                Res out = new Res(r.get() + suffix);
                made.add(out);
                return out;
            }
            // Only the suffix bytes go into the key, so an empty step adds nothing to the digest.
            public void updateDiskCacheKey(MessageDigest digest) { digest.update(suffix.getBytes(CHARSET)); }
        };
    }

    @Test
    public void transformationsChainRecycleIntermediatesAndKeyInOrder() throws Exception {
        List<Res> made = new ArrayList<>();
        Res input = new Res("x");
        // The empty steps at both ends pass their input straight through, so only the two middle
        // steps create resources.
        MultiTransformation<String> multi = new MultiTransformation<>(step("", made), step("a", made), step("b", made), step("", made));
        Resource<String> out = multi.transform(null, input, 1, 1);
        assertEquals("xab", out.get());
        // Trace: x stays x, becomes xa as made[0], becomes xab as made[1], then stays xab, so the
        // output is the last resource created.
        assertSame(made.get(1), out);
        // Only xa was created inside the chain and then replaced, so only it is recycled. The
        // caller's input and the returned output are left alone.
        assertEquals(Arrays.asList(false, true, false), Arrays.asList(input.recycled, made.get(0).recycled, made.get(1).recycled));
        MessageDigest expected = MessageDigest.getInstance("MD5"), actual = MessageDigest.getInstance("MD5");
        // The expected key is the suffixes in order, with the empty ones adding no bytes, which
        // gives the MD5 of "ab".
        expected.update("ab".getBytes(Key.CHARSET));
        multi.updateDiskCacheKey(actual);
        assertArrayEquals(expected.digest(), actual.digest());
        // A MultiTransformation built with no transformations is rejected.
        assertThrows(IllegalArgumentException.class, () -> new MultiTransformation<String>());
    }

    @Test
    public void optionsGiveStoredValuesDefaultsAndCacheKeys() throws Exception {
        // The default 5 is returned while nothing is stored under the option.
        Option<Integer> size = Option.of("size", 5);
        Options options = new Options();
        assertEquals(Integer.valueOf(5), options.getOption(size));
        // A stored null counts as a value, so it hides the default.
        options.values.put(size, null);
        assertNull(options.getOption(size));
        List<String> seen = new ArrayList<>();
        // This updater records the key bytes, decoded with Key.CHARSET, together with the value it
        // receives, so the test can see what a cache key update would use.
        Option<String> mode = new Option<>("mode", "a", (key, value, digest) -> seen.add(new String(key, Key.CHARSET) + "=" + value));
        Options other = new Options();
        other.values.put(mode, "b");
        // putAll copies mode=b across, and updateDiskCacheKey passes that value to the mode
        // updater. The size option adds nothing to seen.
        options.putAll(other);
        options.updateDiskCacheKey(MessageDigest.getInstance("MD5"));
        assertEquals(Collections.singletonList("mode=b"), seen);
        // The default value does not affect equality: the same key with default z equals mode.
        assertEquals(Option.of("mode", "z"), mode);
        // An empty key is rejected.
        assertThrows(IllegalArgumentException.class, () -> Option.of("", 1));
    }
}
