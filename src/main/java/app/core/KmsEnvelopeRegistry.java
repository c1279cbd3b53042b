/*
 * Builds the shared key manager, key factory and primitive wrapper for KMS envelope AEAD keys
 * once, when the class loads.
 */
package app.core;

public final class KmsEnvelopeRegistry {
    public static final KeyManager keyManager;
    public static final KeyFactory keyFactory;
    public static final PrimitiveWrapper primitiveWrapper;

    static {
        // Keys are matched by this type URL, and their key material type is REMOTE.
        keyManager = new KeyManager("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", KmsEnvelopeAeadKey.class, KeyMaterialType.REMOTE, KeyTemplates.parser());
        keyFactory = new KeyFactory();
        primitiveWrapper = new PrimitiveWrapper(KmsEnvelopeKeyFormat.class, KmsEnvelopeAeadKey.class, new app.crypto.WrapperFactory(20));
    }
}
