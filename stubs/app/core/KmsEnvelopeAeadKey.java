// Stand-in for Tink's KmsEnvelopeAeadKey as the ad SDK names it.
package app.core;

public class KmsEnvelopeAeadKey {
}
