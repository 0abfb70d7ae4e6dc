package crypto;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The OTP core: the HOTP value of RFC 4226 (also TOTP's, RFC 6238) before it is cut to digits.
 */
public final class Hotp {

    /**
     * HMAC of the moving factor as 8 big-endian bytes under the key, then dynamic truncation to
     * a 31-bit number.
     */
    public static int value(byte[] secret, long movingFactor, int hashType) {
        byte[] hash;
        try {
            Mac mac = Mac.getInstance(HashAlgorithms.macName(hashType));
            mac.init(new SecretKeySpec(secret, "RAW"));
            hash = mac.doFinal(ByteBuffer.allocate(8).putLong(movingFactor).array());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        int offset = hash[hash.length - 1] & 0x0F;
        return ((hash[offset] & 0x7F) << 24) | ((hash[offset + 1] & 0xFF) << 16)
                | ((hash[offset + 2] & 0xFF) << 8) | (hash[offset + 3] & 0xFF);
    }
}
