// Stand-in for a Tink AEAD key (key bytes and output prefix) as the ad SDK names it.
package app.core;

import com.google.crypto.tink.util.Bytes;

public final class SymmetricKey implements CryptoKey {
    public final Material parameters;
    public final Bytes prefix;

    public SymmetricKey(byte[] keyBytes, Bytes prefix) {
        this.parameters = new Material(keyBytes);
        this.prefix = prefix;
    }

    public static final class Material {
        public final byte[] keyBytes;

        Material(byte[] keyBytes) {
            this.keyBytes = keyBytes;
        }
    }
}
