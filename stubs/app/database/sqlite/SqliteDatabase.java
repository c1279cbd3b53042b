// Stand-in for androidx.sqlite's SupportSQLiteStatement over the platform's compiled statement.
package app.database.sqlite;

import android.database.sqlite.SQLiteStatement;

public class SqliteDatabase {
    public final SQLiteStatement statement;

    public SqliteDatabase(SQLiteStatement statement) {
        this.statement = statement;
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
