package app.transform;

import static org.junit.Assert.*;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.*;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlideLoadTest {
    static final byte[] JPEG = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 0x2A, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, 0xFF, 0xD9);
    static final byte[] PNG = bytes(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0, 0, 0, 0, 0);
    final ArrayPool pool = new LruArrayPool(1 << 16);

    static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    /** Reads ahead and finds nothing, so the next parser only works if the stream was rewound. */
    static final class SkimmingParser implements ImageHeaderParser {
        int calls;
        final boolean fail;
        SkimmingParser(boolean fail) { this.fail = fail; }
        public ImageType getType(InputStream is) throws IOException { skim(is); return ImageType.UNKNOWN; }
        public ImageType getType(ByteBuffer bb) { return ImageType.UNKNOWN; }
        public int getOrientation(InputStream is, ArrayPool p) throws IOException { skim(is); return -1; }
        public int getOrientation(ByteBuffer bb, ArrayPool p) { return -1; }
        void skim(InputStream is) throws IOException {
            calls++;
            is.read(new byte[5]);
            if (fail) throw new IOException("bad header");
        }
    }

    static InputStream unmarkable(byte[] data) {
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override public boolean markSupported() { return false; }
        };
    }

    @Test
    public void headerParsersGiveOrientationAndTypeFromTheStart() throws IOException {
        SkimmingParser skim = new SkimmingParser(false);
        List<ImageHeaderParser> parsers = Arrays.asList(skim, new DefaultImageHeaderParser());
        assertEquals(6, a_2.a(parsers, unmarkable(JPEG), pool));
        assertEquals(ImageType.JPEG, a_2.b(parsers, unmarkable(JPEG), pool));
        assertEquals(ImageType.PNG_A, a_2.b(parsers, unmarkable(PNG), pool));
        assertEquals(-1, a_2.a(Collections.singletonList(skim), new ByteArrayInputStream(PNG), pool));
        assertEquals(4, skim.calls);
        assertEquals(-1, a_2.a(parsers, null, pool));
        assertEquals(ImageType.UNKNOWN, a_2.b(parsers, null, pool));
    }

    @Test
    public void aFailingParserRewindsTheStreamBeforeRethrowing() throws IOException {
        InputStream in = new BufferedInputStream(new ByteArrayInputStream(PNG));
        try {
            a_2.b(Collections.singletonList(new SkimmingParser(true)), in, pool);
            fail();
        } catch (IOException expected) {
            assertEquals("bad header", expected.getMessage());
        }
        assertEquals(0x89, in.read());
    }

    static final class Res implements Resource<String> {
        final String value;
        boolean recycled;
        Res(String value) { this.value = value; }
        public Class<String> getResourceClass() { return String.class; }
        public String get() { return value; }
        public int getSize() { return value.length(); }
        public void recycle() { recycled = true; }
    }

    static final class Step implements Transformation<String> {
        final String suffix;
        Step(String suffix) { this.suffix = suffix; }
        public Resource<String> transform(android.content.Context c, Resource<String> r, int w, int h) {
            return suffix.isEmpty() ? r : new Res(r.get() + suffix);
        }
        public void updateDiskCacheKey(MessageDigest digest) { digest.update(suffix.getBytes(CHARSET)); }
    }

    @Test
    public void transformationsChainAndRecycleOnlyIntermediates() throws Exception {
        Res input = new Res("x");
        List<Res> made = new ArrayList<>();
        Transformation<String> recording = new Transformation<String>() {
            public Resource<String> transform(android.content.Context c, Resource<String> r, int w, int h) {
                Res out = new Res(r.get() + "b");
                made.add((Res) r);
                made.add(out);
                return out;
            }
            public void updateDiskCacheKey(MessageDigest digest) { digest.update((byte) 'b'); }
        };
        MultiTransformation<String> multi = new MultiTransformation<>(new Step(""), new Step("a"), recording, new Step(""));
        Resource<String> out = multi.transform(null, input, 1, 1);
        assertEquals("xab", out.get());
        assertFalse(input.recycled);
        assertTrue(made.get(0).recycled);
        assertFalse(made.get(1).recycled);
        assertSame(made.get(1), out);

        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("ab".getBytes(Key.CHARSET));
        MessageDigest actual = MessageDigest.getInstance("SHA-256");
        multi.updateDiskCacheKey(actual);
        assertArrayEquals(expected.digest(), actual.digest());
        assertNotEquals(multi, new MultiTransformation<>(new Step("a"), new Step("")));
        assertThrows(IllegalArgumentException.class, () -> new MultiTransformation<String>());
    }

    @Test
    public void optionsGiveStoredValuesDefaultsAndCacheKeys() throws Exception {
        Option<Integer> size = Option.of("size", 5);
        Options options = new Options();
        assertEquals(Integer.valueOf(5), options.getOption(size));
        options.values.put(size, null);
        assertNull(options.getOption(size));

        List<String> seen = new ArrayList<>();
        Option<String> mode = new Option<>("mode", "a", (key, value, digest) -> {
            seen.add(new String(key, Key.CHARSET) + "=" + value);
            digest.update(key);
        });
        Options other = new Options();
        other.values.put(mode, "b");
        options.putAll(other);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        assertEquals(Collections.singletonList("mode=b"), seen);
        assertNotNull(mode.keyBytes);
        assertEquals(Option.of("mode", "z"), mode);
        assertThrows(IllegalArgumentException.class, () -> Option.of("", 1));
    }
}
