package app.database.wrapper;

import app.ads.overlay.NullChecks;

import app.database.sqlite.SqliteConnection;
import app.functions.FunctionBase;
import app.functions.ViewCallback;

public final class NullResultFunction extends FunctionBase implements ViewCallback {
    /**
     * Shared stateless instance.
     */
    public static final NullResultFunction instance = new NullResultFunction();

    public NullResultFunction() {
        super(1);
    }

    @Override // app.functions.ViewCallback
    public final Object invoke(Object connection) {
        // A null connection is rejected; otherwise the connection is ignored and the result is
        // always null.
        NullChecks.checkParameterIsNotNull((SqliteConnection) connection, "it");
        return null;
    }
}
