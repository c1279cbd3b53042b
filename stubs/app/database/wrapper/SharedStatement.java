// Stand-in for androidx.room's SharedSQLiteStatement: one statement reused while free, a fresh one while it is in use.
package app.database.wrapper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.database.sqlite.SqliteDatabase;

public abstract class SharedStatement {
    public final RoomDatabase database;
    private final AtomicBoolean locked = new AtomicBoolean(false);
    private SqliteDatabase shared;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public SqliteDatabase acquire() {
        // Room asserts it is off the main thread before taking the statement; this stub makes no
        // thread check.
        if (!locked.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        if (shared == null) {
            shared = database.compileStatement(createQuery());
        }
        return shared;
    }

    public void release(SqliteDatabase statement) {
        if (statement == shared) {
            locked.set(false);
        }
    }
}
