// Stand-in for Tink's KmsEnvelopeAeadKeyFormat as the ad SDK names it.
package app.core;

public class KmsEnvelopeKeyFormat {
}
