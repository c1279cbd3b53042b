// Stand-in for the ad SDK's shaded Tink ParametersParser function.
package app.core;

import java.security.GeneralSecurityException;

public interface ParametersParser {
    Probe parseParameters(SerializedParameters serialized) throws GeneralSecurityException;
}
