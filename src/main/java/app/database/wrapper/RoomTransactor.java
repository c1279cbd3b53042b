package app.database.wrapper;

import app.database.sqlite.SqliteConnection;
import app.functions.ViewCallback;

public final class RoomTransactor {
    /**
     * Public mutable flag that callers read and write directly.
     */
    public boolean transactionActive;

    public final <V> V runInTransaction(ViewCallback<? super SqliteConnection, ? extends V> block) {
        throw null;
    }
}
