/*
 * Open helper that forwards the name and write-ahead logging calls to a delegate helper and hands
 * out its own delegating connection. getWritableDatabase first runs a block through the
 * connection's transactor, then returns that connection. close closes the connection, not the
 * delegate.
 */
package app.database.wrapper;

import app.database.sqlite.SqliteConnection;
import app.database.sqlite.SqliteOpenHelper;

public final class WrappedOpenHelper implements SqliteOpenHelper, OpenHelperProvider {
    public DelegatingConnection connection;
    public SqliteOpenHelper delegate;

    public static final class DelegatingConnection implements SqliteConnection {
        public RoomTransactor delegate;

        @Override
        public final void close() {
            throw null;
        }
    }

    @Override
    public final SqliteConnection getWritableDatabase() {
        // The block returns null and its result is discarded.
        this.connection.delegate.runInTransaction(NullResultFunction.instance);
        return this.connection;
    }

    @Override
    public final SqliteOpenHelper getOpenHelper() {
        return this.delegate;
    }

    @Override
    public final void close() {
        this.connection.close();
    }

    @Override
    public final String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }
}
