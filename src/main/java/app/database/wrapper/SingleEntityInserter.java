/*
 * Base for inserting one entity per call: insert acquires a shared statement, lets the subclass
 * bind the entity's values, executes the insert, and releases the statement in a finally block, so
 * it is released even when binding or execution throws.
 */
package app.database.wrapper;

import app.ads.overlay.NullChecks;

import app.database.sqlite.SqliteDatabase;

public abstract class SingleEntityInserter<T> extends SharedStatement {
    public SingleEntityInserter(RoomDatabase roomDatabase) {
        super(roomDatabase);
        NullChecks.checkParameterIsNotNull(roomDatabase, "database");
    }

    public final void insert(T t) {
        SqliteDatabase statement = acquire();
        try {
            bind(statement, t);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public abstract void bind(SqliteDatabase statement, T t);
}
