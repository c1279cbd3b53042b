/*
 * Connection type that only holds a helper, which several runnables release.
 */
package app.database.wrapper;

import app.database.sqlite.SqliteConnection;

public final class WrappedConnection implements SqliteConnection {
    public RoomDatabase.Helper helper;
}
