/*
 * One class serving several unrelated roles, where kind decides how the two untyped fields first
 * and second are read. Kind 2, built from an extension loader, creates extractors through a
 * constructor that is loaded on each call and records a missing class in an AtomicBoolean. Kind 1
 * pairs an event collector with a slot pool. Kind 6 holds an event time and event data, though
 * accept forwards such a pair only for kind 7. The remaining methods cast first and second to what
 * their interface needs, so each works only on an instance whose fields hold those types.
 */
package app.database.wrapper;

import app.core.DataSource;
import app.core.DataSourceFactory;
import app.core.EventCollector;
import app.core.EventData;
import app.core.EventDispatcher;
import app.core.EventListener;
import app.core.EventTime;
import app.core.ExtensionLoader;
import app.core.Extractor;
import app.core.ListenerRegistration;
import app.core.ListenerRemover;
import app.core.PlaybackEvent;
import app.core.PlaybackListener;
import app.core.Request;
import app.core.RequestHandler;
import app.core.SourceAction;
import app.core.SourceSettings;
import app.core.ValueSupplier;
import app.core.WrappedDataSource;

import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.scope.Scope;
import app.scope.ScopeBinder;
import app.scope.Value;
import app.util.SlotPool;

public final class ExtractorFactory implements ValueSupplier, DataSourceFactory, EventDispatcher, ListenerRemover, ScopeBinder {
    // Selects which of the behaviours below this instance provides.
    public final /* synthetic */ int kind;

    /**
     * Untyped first operand; its type depends on kind and on which method is called.
     */
    public final Object first;

    /**
     * Untyped second operand; for kind 2 it is the AtomicBoolean flag, which is also the lock in
     * createExtractor.
     */
    public final Object second;

    /**
     * The caller must pass objects of the types that this kind's methods cast to.
     */
    public /* synthetic */ ExtractorFactory(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 6 and the default case leave the listener untouched; only kind 7 calls onEvent
            // with the stored event time and event.
            case 6:
                PlaybackListener listener = (PlaybackListener) obj;
                return;
            case 7:
                ((PlaybackListener) obj).onEvent((EventTime) this.first, (PlaybackEvent) this.second);
                return;
            default:
                PlaybackListener playbackListener = (PlaybackListener) obj;
                return;
        }
    }

    @Override
    public final Scope bind(Value value) {
        // Calls copy on the scope in first, sets the value on the result under the name held in
        // second, and returns that result.
        Scope scope = ((Scope) this.first).copy();
        scope.set((String) this.second, value);
        return scope;
    }

    // Once the extension class is found missing, later calls return null without retrying.
    public final Extractor createExtractor(Object... args) {
        Constructor constructor = null;
        // The flag is read and set only under its own lock, so once one call records the class as
        // missing every later call sees it.
        synchronized (this.second) {
            if (!((AtomicBoolean) this.second).get()) {
                try {
                    constructor = ((ExtensionLoader) this.first).loadConstructor();
                } catch (ClassNotFoundException unused) {
                    ((AtomicBoolean) this.second).set(true);
                } catch (Exception e) {
                    // The flag stays false on this path, so the next call tries to load the
                    // constructor again.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        // The constructor is null when the flag was already set or this call found the class
        // missing.
        if (constructor == null) {
            return null;
        }
        try {
            // args go straight to the constructor; a wrong count or type throws and is wrapped
            // below.
            return (Extractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public final DataSource createDataSource() {
        // For this method, first must hold source settings and second an upstream factory.
        SourceSettings settings = (SourceSettings) this.first;
        DataSourceFactory factory = (DataSourceFactory) this.second;
        Objects.requireNonNull(settings);
        // Each call creates a new upstream source and wraps it with the settings' context, name
        // and level, the settings and an action built from them with code 4.
        DataSource upstream = factory.createDataSource();
        return new WrappedDataSource(settings.context, upstream, settings.name, settings.level, settings, new SourceAction(settings, 4));
    }

    public ExtractorFactory(ExtensionLoader loader) {
        this.kind = 2;
        this.first = loader;
        this.second = new AtomicBoolean(false);
    }

    public static ExtractorFactory createDefault() {
        // Builds a kind 1 instance with a new SlotPool(8) and a new event collector.
        return new ExtractorFactory(new SlotPool(8), new EventCollector());
    }

    public ExtractorFactory(SlotPool pool, EventCollector collector) {
        this.kind = 1;
        // The pool goes into second and the collector into first, the reverse of the parameter
        // order.
        this.second = pool;
        this.first = collector;
    }

    public ExtractorFactory(EventTime eventTime, EventData eventData) {
        this.kind = 6;
        this.first = eventTime;
        this.second = eventData;
    }

    @Override
    public final Object get() {
        // Passes the payload of the request in first to the handler in second and returns the
        // handler's result.
        Request request = (Request) this.first;
        return ((RequestHandler) this.second).handle(request.payload);
    }

    @Override
    public final void unregister() {
        ListenerRegistration registration = (ListenerRegistration) this.first;
        EventListener listener = (EventListener) this.second;
        // Removes the listener from the owner recorded in the registration.
        registration.owner.removeListener(listener);
    }
}
