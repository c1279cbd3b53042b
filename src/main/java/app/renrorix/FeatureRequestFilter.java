/*
 * Base for call runners that can test a managed client against a requirement and list the features
 * that client needs.
 */
package app.renrorix;

import connection.FeatureSpec;

public abstract class FeatureRequestFilter extends CallRunner {
    public FeatureRequestFilter(int i) {
        super(i);
    }

    public abstract boolean meetsRequirement(ManagedClient<?> client);

    public abstract FeatureSpec[] getRequiredFeatures(ManagedClient<?> client);
}
