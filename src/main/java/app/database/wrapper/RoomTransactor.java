/*
 * Holds a transaction-active flag and a generic runInTransaction entry point taking a block over a
 * connection.
 */
package app.database.wrapper;

import app.database.sqlite.SqliteConnection;
import kotlin.jvm.functions.Function1;

public final class RoomTransactor {
    public boolean transactionActive;

    public final <V> V runInTransaction(Function1<? super SqliteConnection, ? extends V> block) {
        throw null;
    }
}
