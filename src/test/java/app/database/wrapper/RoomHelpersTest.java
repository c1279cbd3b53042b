/*
 * Tests Room helpers on an in-memory SQLite database under Robolectric. SingleEntityInserter binds
 * each entity to its insert statement and releases the statement even when binding throws.
 * WrappedOpenHelper passes name and write-ahead logging calls to its delegate. QueryRunnable
 * either runs a query callback or hands a provider to a LazyCollection, which holds providers
 * until its resolved set exists.
 */
package app.database.wrapper;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.components.LazyCollection;
import app.database.sqlite.SqliteConnection;
import app.database.sqlite.SqliteDatabase;
import app.database.sqlite.SqliteOpenHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoomHelpersTest {
    /**
     * Inserts one name per call and keeps the statement wrapper it was given, so the test can
     * compare wrappers across calls.
     */
    static final class NameInserter extends SingleEntityInserter<String> {
        SqliteDatabase used;
        NameInserter(RoomDatabase db) { super(db); }
        public String createQuery() { return "INSERT INTO people(name) VALUES (?)"; }
        public void bind(SqliteDatabase statement, String name) {
            used = statement;
            statement.statement.bindString(1, name);
        }
    }

    @Test
    public void anEntityInsertsAndItsStatementIsReleasedEvenWhenBindingFails() {
        // create(null) opens an in-memory database that exists only as long as this object.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE people(name TEXT NOT NULL)");
        NameInserter inserter = new NameInserter(new RoomDatabase(db));
        inserter.insert("Ann");
        assertEquals("Ann", DatabaseUtils.stringForQuery(db, "SELECT name FROM people", null));
        // Binding null makes bindString throw, yet the same wrapper served both inserts, so the
        // failed insert still released it.
        SqliteDatabase shared = inserter.used;
        assertThrows(IllegalArgumentException.class, () -> inserter.insert(null));
        assertSame(shared, inserter.used);
        // The first acquire gets the released wrapper back. A second acquire, while the first is
        // still held, gets a different one.
        assertSame(shared, inserter.acquire());
        assertNotSame(shared, inserter.acquire());
        // Only Ann was written; the failed insert left no row.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "people"));
    }

    @Test
    public void openHelperNameAndWriteAheadLoggingReachTheDelegate() {
        List<String> calls = new ArrayList<>();
        WrappedOpenHelper helper = new WrappedOpenHelper();
        helper.delegate = new SqliteOpenHelper() {
            public SqliteConnection getWritableDatabase() { return null; }
            public void close() { calls.add("close"); }
            public String getDatabaseName() { return "contacts.db"; }
            public void setWriteAheadLoggingEnabled(boolean enabled) { calls.add("wal " + enabled); }
        };
        // getDatabaseName and setWriteAheadLoggingEnabled reach the delegate, and getOpenHelper
        // returns that same delegate. close is never called here.
        assertEquals("contacts.db", helper.getDatabaseName());
        helper.setWriteAheadLoggingEnabled(true);
        assertSame(helper.delegate, helper.getOpenHelper());
        assertEquals(List.of("wal true"), calls);
    }

    @Test
    public void queryCallbackFiresAndProvidersWaitUntilTheSetResolves() {
        int[] released = {0};
        WrappedConnection connection = new WrappedConnection();
        // Case 0 releases the connection's helper once after the query. The count is kept in an
        // array the lambda can modify.
        connection.helper = () -> released[0]++;
        new QueryRunnable(connection, "SELECT 1", 0).run();
        assertEquals(1, released[0]);

        LazyCollection set = new LazyCollection();
        // Before resolved exists, case 1 parks the provider in pendingProviders. Once resolved is
        // set, the next provider's value goes straight into it, and the early provider is not
        // drained into it.
        new QueryRunnable(set, (app.inject.ValueProvider<Object>) () -> "early", 1).run();
        assertEquals(1, set.pendingProviders.size());
        set.resolved = new HashSet<>();
        new QueryRunnable(set, (app.inject.ValueProvider<Object>) () -> "late", 1).run();
        assertEquals(new HashSet<>(List.of("late")), set.resolved);
    }
}
