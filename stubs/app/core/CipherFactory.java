// Stand-in for a Tink AEAD primitive constructor: AES-EAX with a 16-byte IV from Tink.
package app.core;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.subtle.AesEaxJce;
import java.security.GeneralSecurityException;

public final class CipherFactory {
    private final byte[] key;

    private CipherFactory(byte[] key) {
        this.key = key;
    }

    public static CipherFactory forKey(byte[] key) {
        return new CipherFactory(key);
    }

    public Aead create() throws GeneralSecurityException {
        return new AesEaxJce(key, 16);
    }
}
