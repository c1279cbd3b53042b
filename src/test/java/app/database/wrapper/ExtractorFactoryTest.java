package app.database.wrapper;

import static org.junit.Assert.*;

import app.core.*;
import app.scope.Scope;
import app.scope.Value;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ExtractorFactoryTest {
    public static final class FlacExtractor implements Extractor {
        public FlacExtractor(int flags) { }
    }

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
        assertThrows(IllegalStateException.class, () -> new ExtractorFactory(new CountingLoader(FlacExtractor.class.getName())).createExtractor("x"));
    }

    @Test
    public void mergedRolesForwardEventsBindWrapAnswerAndUnregister() {
        List<Object> seen = new ArrayList<>();
        EventTime time = new EventTime();
        PlaybackEvent event = new PlaybackEvent();
        new ExtractorFactory(time, event, 7).accept((PlaybackListener) (t, e) -> seen.add(t == time && e == event));
        new ExtractorFactory(time, new EventData()).accept((PlaybackListener) (t, e) -> seen.add("kind 6"));
        Scope outer = new Scope();
        Value value = new Value() {};
        Scope bound = new ExtractorFactory(outer, "x", 3).bind(value);
        seen.add(bound.values.get("x") == value && outer.values.isEmpty());
        SourceSettings settings = new SourceSettings(null, "cache", 2);
        ExtractorFactory sources = new ExtractorFactory(settings, (DataSourceFactory) () -> new DataSource() {}, 4);
        WrappedDataSource one = (WrappedDataSource) sources.createDataSource();
        seen.add(one.upstream != ((WrappedDataSource) sources.createDataSource()).upstream && "cache".equals(one.name) && one.action.settings == settings);
        seen.add(new ExtractorFactory(new Request("ping"), (RequestHandler) payload -> payload + "!", 5).get());
        EventListener listener = new EventListener() {};
        new ExtractorFactory(new ListenerRegistration(l -> seen.add(l == listener)), listener, 8).unregister();
        assertEquals(List.of(true, true, true, "ping!", true), seen);
        assertNotNull(ExtractorFactory.createDefault());
    }
}
