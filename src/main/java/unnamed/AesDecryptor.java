/*
 * Decrypts Base64 text with AES in CBC mode: decrypt hashes the password into a key, decodes the
 * input, runs decryptAes with the fixed IV field and reads the plaintext as UTF-8.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
    private final String keyMarker = "c";
    private final String transformation = "AES/CBC/PKCS7Padding";
    private final String charsetName = "UTF-8";
    private final String digestAlgorithm = "SHA-256";
    /**
     * Sixteen bytes, the AES block size that a CBC IV must match; decrypt passes this same array
     * on every call.
     */
    private final byte[] iv = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * A SHA-256 digest is 32 bytes, so the key is always AES-256 whatever the password's length.
     */
    private SecretKeySpec deriveKey(String password) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = password.getBytes("UTF-8");
        digest.update(bytes, 0, bytes.length);
        byte[] key = digest.digest();
        return new SecretKeySpec(key, "AES");
    }

    public String decrypt(String password, String data) throws GeneralSecurityException {
        try {
            SecretKeySpec key = deriveKey(password);
            byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
            return new String(decryptAes(key, this.iv, bytes), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception is wrapped so callers handle a single exception type.
            throw new GeneralSecurityException(e);
        }
    }

    public byte[] decryptAes(SecretKeySpec key, byte[] iv, byte[] ciphertext) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        // doFinal strips the PKCS7 padding and throws if the padding is malformed, for example
        // after a wrong password.
        return cipher.doFinal(ciphertext);
    }

}
