/*
 * Holds the IV, AES key and AES/CBC/NoPadding cipher for subclasses to use; the two-string
 * constructor fills all three, while the no-argument one leaves them null.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherBase  {
	protected IvParameterSpec iv;
	protected SecretKeySpec key;
	protected Cipher cipher;

	public AesCipherBase(String vector, String cipherKey) {
		// Both strings become bytes in the platform default charset; if getInstance fails, cipher
		// stays null.
		iv = new IvParameterSpec(vector.getBytes());
		key = new SecretKeySpec(cipherKey.getBytes(), "AES");
		try {
			cipher = Cipher.getInstance("AES/CBC/NoPadding");
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			e.printStackTrace();
		}
	}


	public AesCipherBase() {

	}
}
