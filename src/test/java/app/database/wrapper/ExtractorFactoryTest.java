/*
 * Checks that ExtractorFactory looks up an extractor's int constructor through an ExtensionLoader
 * and caches the outcome. A missing class is looked up once and answered with null from then on. A
 * class that exists but lacks the constructor is looked up again on each call and throws each
 * time. A class that is found is instantiated with the flags argument.
 */
package app.database.wrapper;

import static org.junit.Assert.*;

import app.core.ExtensionLoader;
import app.core.Extractor;

import org.junit.Test;

public class ExtractorFactoryTest {
    public static final class FlacExtractor implements Extractor {
        public FlacExtractor(int flags) { }
    }

    /**
     * Counts loadConstructor calls so the test can see how often the reflective lookup runs. The
     * constructor sought takes one int.
     */
    static final class CountingLoader extends ExtensionLoader {
        int loads;
        CountingLoader(String name) { super(name, int.class); }
        @Override public java.lang.reflect.Constructor<?> loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
            loads++;
            return super.loadConstructor();
        }
    }

    @Test
    public void extensionsLoadOnceAndAMissingOneIsRemembered() {
        CountingLoader missing = new CountingLoader("no.such.Extractor");
        ExtractorFactory absent = new ExtractorFactory(missing);
        assertNull(absent.createExtractor(0));
        assertNull(absent.createExtractor(0));
        assertEquals(1, missing.loads);
        assertTrue(new ExtractorFactory(new CountingLoader(FlacExtractor.class.getName())).createExtractor(1) instanceof FlacExtractor);
        CountingLoader wrongShape = new CountingLoader(String.class.getName());
        ExtractorFactory broken = new ExtractorFactory(wrongShape);
        assertThrows(RuntimeException.class, () -> broken.createExtractor(0));
        assertThrows(RuntimeException.class, () -> broken.createExtractor(0));
        assertEquals(2, wrongShape.loads);
        // Passing a non-int argument to createExtractor raises IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ExtractorFactory(new CountingLoader(FlacExtractor.class.getName())).createExtractor("x"));
    }
}
