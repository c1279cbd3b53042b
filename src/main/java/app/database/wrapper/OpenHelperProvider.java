/*
 * Exposes the underlying SQLite open helper behind a wrapper.
 */
package app.database.wrapper;

import app.database.sqlite.SqliteOpenHelper;

public interface OpenHelperProvider {
    SqliteOpenHelper getOpenHelper();
}
