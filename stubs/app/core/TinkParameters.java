// Stand-in for the ad SDK's shaded Tink Parameters subclasses: wraps Tink's own.
package app.core;

import com.google.crypto.tink.Parameters;

public final class TinkParameters extends Probe {
    public final Parameters parameters;

    public TinkParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public boolean isAvailable() {
        return parameters.hasIdRequirement();
    }
}
