// Stand-in for the KMS-envelope key proto's parser as the ad SDK reaches it: Tink's proto parser.
package app.core;

public final class KeyTemplates {
    public static Object parser() {
        return com.google.crypto.tink.proto.KmsEnvelopeAeadKey.parser();
    }
}
