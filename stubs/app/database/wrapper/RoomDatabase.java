// Stand-in for androidx.room's RoomDatabase: compiles statements on its SQLite database; Helper is its query callback.
package app.database.wrapper;

import android.database.sqlite.SQLiteDatabase;

import app.database.sqlite.SqliteDatabase;

public class RoomDatabase {
    public final SQLiteDatabase database;

    public RoomDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SqliteDatabase compileStatement(String sql) {
        return new SqliteDatabase(database.compileStatement(sql));
    }

    public interface Helper {
        void release();
    }
}
