/*
 * Single shared function that requires a non-null connection and returns null; WrappedOpenHelper
 * passes it to runInTransaction as a block with no result.
 */
package app.database.wrapper;

import app.ads.overlay.NullChecks;

import app.database.sqlite.SqliteConnection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullResultFunction extends Lambda implements Function1 {
    public static final NullResultFunction instance = new NullResultFunction();

    public NullResultFunction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        NullChecks.checkParameterIsNotNull((SqliteConnection) connection, "it");
        return null;
    }
}
