// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper: name, write-ahead logging, the database, close.
package app.database.sqlite;

public interface SqliteOpenHelper {
    SqliteConnection getWritableDatabase();

    void close();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
