/*
 * Writes one fixed long value into an Android Bundle under the key "cldut".
 */
package app.core;

import android.os.Bundle;

public final class ClientDelayBundleWriter implements ParamWriter {
    public final long clientDelayMillis;

    public ClientDelayBundleWriter(long clientDelayMillis) {
        this.clientDelayMillis = clientDelayMillis;
    }

    @Override
    public final void write(Object target) {
        ((Bundle) target).putLong("cldut", clientDelayMillis);
    }
}
