/*
 * Exercises Tink parameter parsing and primitive creation through NullChecks, AdOverlayHandler and
 * KmsEnvelopeRegistry. Parameters arrive as a KeyTemplate wrapped in ProtoSerializedParameters,
 * and parseParameters turns them into a TinkParameters probe. NullChecks(11) parses with the
 * AES-EAX serialization and NullChecks() with the HMAC one. Malformed templates raise exceptions
 * whose messages name the serialization that refused them. AdOverlayHandler supplies default
 * AES-EAX parameters and builds an Aead from a SymmetricKey, whose output prefix leads the
 * ciphertext.
 */
package app.core;

import static org.junit.Assert.*;

import app.ads.overlay.AdOverlayHandler;
import app.ads.overlay.NullChecks;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.util.Bytes;
import com.google.protobuf.ByteString;
import java.security.GeneralSecurityException;
import org.junit.Test;

public class TinkTest {
    private static final String EAX = "type.googleapis.com/google.crypto.tink.AesEaxKey";
    private static final String HMAC = "type.googleapis.com/google.crypto.tink.HmacKey";

    /**
     * Builds the template form that parseParameters consumes: type URL, serialized key format and
     * output prefix type.
     */
    private static ProtoSerializedParameters serialized(String url, ByteString value, OutputPrefixType prefix) {
        return new ProtoSerializedParameters(KeyTemplate.newBuilder().setTypeUrl(url).setValue(value).setOutputPrefixType(prefix).build());
    }

    /**
     * Serialized HMAC key format for a 32-byte key with 16-byte SHA-256 tags. The version is a
     * parameter so tests can supply one that parsing refuses: 1 is refused below, while 0 parses.
     */
    private static ByteString hmac(int version) {
        return com.google.crypto.tink.proto.HmacKeyFormat.newBuilder().setVersion(version).setKeySize(32)
                .setParams(HmacParams.newBuilder().setTagSize(16).setHash(HashType.SHA256)).build().toByteString();
    }

    @Test
    public void serializedParametersParseIntoTheirValues() throws Exception {
        ByteString eax = com.google.crypto.tink.proto.AesEaxKeyFormat.newBuilder().setKeySize(32)
                .setParams(AesEaxParams.newBuilder().setIvSize(16)).build().toByteString();
        // An AES-EAX format with a 32-byte key and 16-byte IV under the TINK prefix type parses to
        // 16-byte tags and the TINK variant, and this probe reports itself available.
        Probe probe = new NullChecks(11).parseParameters(serialized(EAX, eax, OutputPrefixType.TINK));
        assertEquals(AesEaxParameters.builder().setKeySizeBytes(32).setIvSizeBytes(16).setTagSizeBytes(16)
                .setVariant(AesEaxParameters.Variant.TINK).build(), ((TinkParameters) probe).parameters);
        assertTrue(probe.isAvailable());
        // The RAW prefix type becomes the NO_PREFIX variant, and this HMAC probe reports itself
        // unavailable.
        probe = new NullChecks().parseParameters(serialized(HMAC, hmac(0), OutputPrefixType.RAW));
        assertEquals(HmacParameters.builder().setKeySizeBytes(32).setTagSizeBytes(16).setHashType(HmacParameters.HashType.SHA256)
                .setVariant(HmacParameters.Variant.NO_PREFIX).build(), ((TinkParameters) probe).parameters);
        assertFalse(probe.isAvailable());
    }

    @Test
    public void wrongTypeUrlBadProtoAndVersionAreRefused() throws Exception {
        try {
            // Handing an HMAC type URL to the AES-EAX parser gives an IllegalArgumentException
            // that names the AES-EAX serialization.
            new NullChecks(11).parseParameters(serialized(HMAC, ByteString.EMPTY, OutputPrefixType.TINK));
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("Wrong type URL in call to AesEaxProtoSerialization"));
        }
        // Both a one-byte value that does not parse and a well-formed format with version 1 end in
        // a GeneralSecurityException carrying the same message prefix.
        for (ByteString value : new ByteString[] {ByteString.copyFrom(new byte[] {8}), hmac(1)}) {
            try {
                new NullChecks().parseParameters(serialized(HMAC, value, OutputPrefixType.TINK));
                fail();
            } catch (GeneralSecurityException expected) {
                assertTrue(expected.getMessage().startsWith("Parsing HmacParameters failed: "));
            }
        }
    }

    @Test
    public void primitiveEncryptsAndDecryptsWithItsOutputPrefix() throws Exception {
        // provide() on handler 0 gives the AES-EAX defaults: 32-byte key, 16-byte IV and tag, no
        // prefix. Handler 11 returns -1 rather than parameters.
        Probe defaults = (Probe) new AdOverlayHandler(0).provide();
        assertEquals(AesEaxParameters.builder().setKeySizeBytes(32).setIvSizeBytes(16).setTagSizeBytes(16)
                .setVariant(AesEaxParameters.Variant.NO_PREFIX).build(), ((TinkParameters) defaults).parameters);
        assertEquals(-1, new AdOverlayHandler(11).provide());
        byte[] prefix = {1, 0, 0, 0, 7};
        // The key carries a five-byte output prefix. Encryption must put it first in the
        // ciphertext, and decryption must accept the result back.
        Aead aead = (Aead) new AdOverlayHandler(0).createPrimitive(new SymmetricKey(new byte[32], Bytes.copyFrom(prefix)));
        byte[] ciphertext = aead.encrypt("hello".getBytes(), new byte[0]);
        assertArrayEquals(prefix, java.util.Arrays.copyOf(ciphertext, 5));
        assertEquals("hello", new String(aead.decrypt(ciphertext, new byte[0])));
        // Changing the first byte breaks the prefix match, so decryption must throw.
        ciphertext[0] = 9;
        try {
            aead.decrypt(ciphertext, new byte[0]);
            fail();
        } catch (GeneralSecurityException expected) {
        }
    }

    @Test
    public void kmsEnvelopeKeyIsRemote() {
        // The KMS envelope key manager is registered under its own type URL with REMOTE key
        // material.
        assertEquals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", KmsEnvelopeRegistry.keyManager.typeUrl);
        assertEquals(KeyMaterialType.REMOTE, KmsEnvelopeRegistry.keyManager.keyMaterialType);
    }
}
