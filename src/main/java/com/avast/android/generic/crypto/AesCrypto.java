/*
 * Turns Base64 text into plaintext bytes with AES, using a key derived from a password.
 * decryptStream reads a zip entry fully into memory as text and passes it to decrypt, which builds
 * the key through generateKey, Base64-decodes the text and decrypts it in one call.
 */
package com.avast.android.generic.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.zip.ZipInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

	// derives a 128-bit AES key deterministically from the given seed
	private static byte[] generateKey(byte[] seed) throws NoSuchAlgorithmException, NoSuchProviderException {
		KeyGenerator encryptionKeyGenerator = KeyGenerator.getInstance("AES");

		SecureRandom encryptionSecureRandom = SecureRandom.getInstance("SHA1PRNG", "Crypto");
		encryptionSecureRandom.setSeed(seed);
		encryptionKeyGenerator.init(128, encryptionSecureRandom);
		return encryptionKeyGenerator.generateKey().getEncoded();
	}

	public static byte[] decrypt(String cipherText, String password) throws InvalidKeyException,
		NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException,
		NoSuchPaddingException {

		// The password is encoded with the platform default charset, so the same password must
		// give the same bytes wherever the data was encrypted.
		SecretKeySpec encryptionKeySpec = new SecretKeySpec(generateKey(password.getBytes()), "AES");

		// Plain "AES" leaves mode and padding to the provider's defaults, and these must match the
		// encrypting side.
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, encryptionKeySpec);
		return cipher.doFinal(Base64Codec.decode(cipherText));
	}

	public static byte[] decryptStream(ZipInputStream inputStream, String password) throws IOException,
		InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException,
		IllegalBlockSizeException, NoSuchPaddingException {
		int read;
		byte[] readBuffer = new byte[2048];
		ByteArrayOutputStream tmp = new ByteArrayOutputStream();

		// The read returns -1 at the end of the current zip entry.
		while ((read = inputStream.read(readBuffer, 0, 2048)) != -1) {
			tmp.write(readBuffer, 0, read);
		}

		// The bytes are read as Base64 text in the default charset before decoding.
		return decrypt(tmp.toString(), password);
	}
}
