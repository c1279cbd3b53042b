// Stand-in for androidx.sqlite's SupportSQLiteDatabase: the open database a helper hands out.
package app.database.sqlite;

public interface SqliteConnection {
    default void close() {
    }
}
