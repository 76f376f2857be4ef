package unnamed;

import javax.crypto.Cipher;

/**
 * The protocol cipher, one instance on App (built by BaseFragment.initCrypto from the
 * credentials' key and iv); the content server uses the same class.
 * new CryptoUtil(key, iv): AES/CBC/NoPadding, a 16-character key gives AES-128, 32 gives AES-256,
 * the iv has 16 characters.
 * byte[] encrypt(String text): the UTF-8 text padded with spaces to a multiple of 16 bytes, then
 * encrypted.
 * byte[] decrypt(String hex): the hex ciphertext decrypted, trailing spaces and zeros removed.
 * static String toHex(byte[] data): the bytes as lower-case hex, the form sent on the wire.
 * Request body: CryptoUtil.toHex(crypto.encrypt(json)); answer: new String(crypto.decrypt(hex)).
 */
public class CryptoUtil extends AesCipherBase {

    public CryptoUtil(String key, String iv) {
        super(iv, key);
    }

    public synchronized byte[] encrypt(String text) throws Exception {
        byte[] bytes = text.getBytes("UTF-8");
        // NoPadding needs whole 16-byte blocks, so the text is padded with spaces.
        byte[] padded = new byte[(bytes.length + 15) / 16 * 16];
        System.arraycopy(bytes, 0, padded, 0, bytes.length);
        for (int i = bytes.length; i < padded.length; i++) {
            padded[i] = ' ';
        }
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(padded);
    }

    public synchronized byte[] decrypt(String hex) throws Exception {
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] plain = cipher.doFinal(toBytes(hex.trim()));
        int length = plain.length;
        while (length > 0 && (plain[length - 1] == ' ' || plain[length - 1] == 0)) {
            length--;
        }
        byte[] trimmed = new byte[length];
        System.arraycopy(plain, 0, trimmed, 0, length);
        return trimmed;
    }

    public static String toHex(byte[] data) {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16));
            hex.append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    private static byte[] toBytes(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }
}
