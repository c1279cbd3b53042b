// Stand-in for Tink's output-prefix AEAD wrapping: the prefix goes before the ciphertext.
package app.core;

import com.google.crypto.tink.Aead;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class PrefixedCipher implements Aead {
    public final Aead cipher;
    public final byte[] outputPrefix;

    public PrefixedCipher(Aead cipher, byte[] outputPrefix) {
        this.cipher = cipher;
        this.outputPrefix = outputPrefix;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] ciphertext = cipher.encrypt(plaintext, associatedData);
        byte[] result = Arrays.copyOf(outputPrefix, outputPrefix.length + ciphertext.length);
        System.arraycopy(ciphertext, 0, result, outputPrefix.length, ciphertext.length);
        return result;
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (ciphertext.length < outputPrefix.length
                || !Arrays.equals(outputPrefix, Arrays.copyOf(ciphertext, outputPrefix.length))) {
            throw new GeneralSecurityException("Decryption failed (OutputPrefix mismatch).");
        }
        return cipher.decrypt(Arrays.copyOfRange(ciphertext, outputPrefix.length, ciphertext.length), associatedData);
    }
}
