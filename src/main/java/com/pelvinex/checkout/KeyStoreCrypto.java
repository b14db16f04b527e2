/*
 * Encrypts and decrypts byte arrays with GCM parameters using a secret key held in a KeyStore,
 * creating that key under its alias on first use. encrypt returns the ciphertext together with the
 * IV the cipher chose. decrypt needs that same IV and uses a 128-bit tag length. The constructor
 * loads the key store, opens a private SharedPreferences file and creates the cipher that both
 * methods share. A second path generates a 256-bit symmetric key, wraps it with a public-key
 * cipher from a key-store key pair, and keeps the wrapped form Base64-encoded in the preferences.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Pair;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

final class KeyStoreCrypto {
	// Counters stepped throughout the class; they only decide which branch runs.
	private static int branchCounter;
	private static int branchSeed = 1;
	// Source table and key for decodeString.
	private static char[] encodedChars = {};
	private static long charKey = -3190688023448916525L;
	/**
	 * A single instance is shared by encrypt and decrypt, and each call re-initialises it. Calls
	 * on one object must therefore not overlap.
	 */
	private Cipher gcmCipher;
	private Context context;
	private final KeyStore keyStore;
	private final SharedPreferences prefs;
	/**
	 * Both ciphers are created lazily by getEncryptCipher and getDecryptCipher and then reused.
	 */
	private Cipher encryptCipher;
	private Cipher decryptCipher;

	KeyStoreCrypto(Context context) throws Exception {
		this.context = context;

		this.keyStore = KeyStore.getInstance(decodeString(15, 0, '\0').intern());
		// load(null) initialises the store without an input stream; containsAlias and getEntry
		// throw on a store that was never loaded.
		keyStore.load(null);

		this.prefs = this.context.getApplicationContext().getSharedPreferences(decodeString(15, 15, '\0').intern(), Context.MODE_PRIVATE);

		gcmCipher = Cipher.getInstance(decodeString(17, 30, '\ue910').intern());
	}

	public final Pair<byte[], byte[]> encrypt(byte[] message) throws Exception {
		int i = 2 % 2;
		int i2 = branchSeed + 5;
		branchCounter = i2 % 128;
		if (i2 % 2 != 0 && Build.VERSION.SDK_INT < 64) {
			return Pair.create(message, new byte[0]);
		}
		Cipher cipher = gcmCipher;
		// Only a SecureRandom is passed, so the cipher chooses a fresh IV on each call. The key's
		// randomized-encryption requirement rejects an IV supplied by the caller.
		cipher.init(Cipher.ENCRYPT_MODE, getKeyStoreSecretKey(),
				new SecureRandom());

		// The IV is returned beside the ciphertext because decrypt cannot rebuild it; both must be
		// kept together.
		Pair<byte[], byte[]> pair = Pair.create(cipher.doFinal(message), cipher.getIV());
		int i3 = branchSeed + 51;
		branchCounter = i3 % 128;
		int i4 = i3 % 2;
		return pair;
	}

	public final byte[] decrypt(byte[] message, byte[] iv) throws Exception {
		int i = 2 % 2;
		int i2 = branchSeed + 119;
		branchCounter = i2 % 128;
		if (i2 % 2 != 0 && Build.VERSION.SDK_INT < 121) {
			int i3 = branchSeed + 3;
			branchCounter = i3 % 128;
			int i4 = i3 % 2;
			return message;
		}
		Cipher cipher = gcmCipher;
		// The tag length must match the one used when encrypting. A changed ciphertext, wrong IV
		// or wrong key makes doFinal throw AEADBadTagException.
		cipher.init(Cipher.DECRYPT_MODE, getKeyStoreSecretKey(),
				new GCMParameterSpec(128, iv));
		int i5 = branchCounter + 41;
		branchSeed = i5 % 128;
		int i6 = i5 % 2;
		return cipher.doFinal(message);
	}

	/**
	 * Builds the encrypt cipher once and then reuses it. If creation fails the field stays null
	 * and null is returned, so the caller's doFinal throws NullPointerException and the next call
	 * tries again.
	 */
	private Cipher getEncryptCipher() {
		int i = 2 % 2;
		if (this.encryptCipher == null) {
			int i2 = branchCounter + 25;
			branchSeed = i2 % 128;
			int i3 = i2 % 2;
			try {
				this.encryptCipher = createCipher(Cipher.ENCRYPT_MODE);
			} catch (Exception ie) {
				return this.encryptCipher;
			}
			int i4 = branchSeed + 73;
			branchCounter = i4 % 128;
			if (i4 % 2 != 0) {
				int i5 = 4 % 4;
			}
		}
		return this.encryptCipher;
	}

	/**
	 * Same lazy pattern as getEncryptCipher, for the private-key side.
	 */
	private Cipher getDecryptCipher() {
		int i = 2 % 2;
		if (this.decryptCipher == null) {
			int i2 = branchSeed + 29;
			branchCounter = i2 % 128;
			int i3 = i2 % 2;
			try {
				this.decryptCipher = createCipher(Cipher.DECRYPT_MODE);
			} catch (Exception ie) {
				return this.decryptCipher;
			}
			int i4 = branchCounter + 25;
			branchSeed = i4 % 128;
			int i5 = i4 % 2;
		}
		return this.decryptCipher;
	}

	/**
	 * Both branches request the same transformation and differ only in provider. Encryption uses
	 * the public key and decryption the private key, so data wrapped here can only be unwrapped
	 * with the key store's private key.
	 */
	private Cipher createCipher(int mode) throws Exception {
		int i = 2 % 2;
		int i2 = branchSeed + 111;
		branchCounter = i2 % 128;
		Cipher cipher = i2 % 2 != 0 && Build.VERSION.SDK_INT < 94 ? Cipher
				.getInstance(decodeString(20, 47, '\0').intern(), decodeString(14, 67, '\0').intern()) : Cipher.getInstance(decodeString(20, 47, '\0').intern(), decodeString(27, 81, '\0').intern());

		KeyPair keyPair = getOrCreateKeyPair();
		if (mode == Cipher.ENCRYPT_MODE) {
			int i3 = branchCounter + 17;
			branchSeed = i3 % 128;
			int i4 = i3 % 2;
			cipher.init(mode, keyPair.getPublic());
		} else {
			cipher.init(mode, keyPair.getPrivate());
			int i3 = branchSeed + 39;
			branchCounter = i3 % 128;
			int i4 = i3 % 2;
		}

		return cipher;
	}

	/**
	 * If the preferences hold the entry, its Base64 text is decoded and unwrapped with the private
	 * key. Otherwise a new key is generated, wrapped with the public key and saved. The key spec
	 * uses the same algorithm name that generateAesKey passes to KeyGenerator.
	 */
	private SecretKey getSecretKey2() throws Exception {
		String encoded;
		SecretKeySpec specKeySpec;
		int i = 2 % 2;
		int i2 = branchSeed + 45;
		branchCounter = i2 % 128;
		int i3 = i2 % 2;

		byte[] keyData;

		if (prefs.contains(decodeString(4, 108, '\0').intern())) {
			encoded = prefs.getString(decodeString(4, 108, '\0').intern(), null);
			byte[] encrypted = Base64.decode(encoded, Base64.NO_WRAP);
			keyData = getDecryptCipher().doFinal(encrypted);
		} else {
			keyData = generateAesKey();

			String encrypted = Base64.encodeToString(
					getEncryptCipher().doFinal(keyData), Base64.NO_WRAP);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(decodeString(4, 108, '\0').intern(), encrypted);
			// apply() updates the in-memory preferences at once and writes to disk in the
			// background, so the key is returned before it is persisted.
			editor.apply();
		}

		specKeySpec = new SecretKeySpec(keyData, decodeString(3, 112, '\ue303').intern());

		int i4 = branchCounter + 43;
		branchSeed = i4 % 128;
		int i5 = i4 % 2;
		return specKeySpec;
	}

	private static byte[] generateAesKey() throws Exception {
		int i = 2 % 2;
		int i2 = branchSeed + 77;
		branchCounter = i2 % 128;
		int i3 = i2 % 2;

		KeyGenerator generator = KeyGenerator
				.getInstance(decodeString(3, 112, '\ue303').intern(), decodeString(15, 0, '\0').intern());
		// Requests a 256-bit key; getSecretKey2 wraps its encoded bytes.
		generator.init(256);
		SecretKey newKey = generator
				.generateKey();

		byte[] keyData = newKey.getEncoded();

		int i4 = branchSeed + 49;
		branchCounter = i4 % 128;
		int i5 = i4 % 2;

		if (i5 != 0) {
			throw null;
		}

		return keyData;
	}

	/**
	 * When the alias holds a private-key entry, it rebuilds a KeyPair from the certificate's
	 * public key and the private key. Otherwise it generates a new pair with a self-signed
	 * certificate carrying serial number 8885.
	 */
	private KeyPair getOrCreateKeyPair() throws Exception {
		int i = 2 % 2;
		boolean containsKeyPair;
		int i2 = branchCounter + 25;
		branchSeed = i2 % 128;
		if (i2 % 2 == 0) {
			containsKeyPair = keyStore.containsAlias(decodeString(7, 68, '\0').intern());
		} else {
			containsKeyPair = keyStore.containsAlias(decodeString(8, 115, '\0').intern());
		}

		if (containsKeyPair

				&&

				keyStore.entryInstanceOf(decodeString(8, 115, '\0').intern(),
						KeyStore.PrivateKeyEntry.class)) {
			KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore
					.getEntry(decodeString(8, 115, '\0').intern(), null);
			RSAPublicKey publicKey = (RSAPublicKey) entry
					.getCertificate().getPublicKey();
			RSAPrivateKey privateKey = (RSAPrivateKey) entry
					.getPrivateKey();

			KeyPair result = new KeyPair(publicKey, privateKey);

			int i3 = branchCounter + 95;
			branchSeed = i3 % 128;
			int i4 = i3 % 2;
			if (i4 == 0) {
				throw null;
			}

			return result;
		} else {

			KeyPairGeneratorSpec keySpec = new KeyPairGeneratorSpec.Builder(
					context)
					.setAlias(decodeString(8, 115, '\0').intern())
					.setKeySize(256)
					.setKeyType(decodeString(3, 123, '\u5bf5').intern())
					.setSerialNumber(BigInteger.valueOf(8885L))
					.setSubject(
							new X500Principal(decodeString(11, 126, '\udb3b').intern()))
					.build();

			KeyPairGenerator generator = KeyPairGenerator
					.getInstance(decodeString(3, 123, '\u5bf5').intern(),
							decodeString(15, 0, '\0').intern());
			generator.initialize(keySpec);

			// Generating through the key store stores the new pair under the alias, so the next
			// call takes the lookup branch instead.
			KeyPair keyPair = generator.generateKeyPair();

			return keyPair;
		}

	}

	/**
	 * Returns the secret key stored under the alias, or creates one. The spec limits it to
	 * encryption and decryption, 256 bits, one block mode and one padding, and requires randomized
	 * encryption, which is why encrypt lets the cipher choose the IV.
	 */
	private SecretKey getKeyStoreSecretKey() throws Exception {
		boolean containsAlias;
		int i = 2 % 2;
		int i2 = branchSeed + 27;
		branchCounter = i2 % 128;
		if (i2 % 2 != 0) {
			containsAlias = keyStore.containsAlias(decodeString(4, 64, '\0').intern());
		} else {
			containsAlias = keyStore.containsAlias(decodeString(8, 115, '\0').intern());
		}

		if (containsAlias

				&&

				keyStore.entryInstanceOf(decodeString(8, 115, '\0').intern(),
						KeyStore.SecretKeyEntry.class)) {

			KeyStore.SecretKeyEntry entry;
			int i3 = branchCounter + 45;
			branchSeed = i3 % 128;
			if (i3 % 2 == 0) {
				entry = (KeyStore.SecretKeyEntry) keyStore
						.getEntry(decodeString(39, 84, '\0').intern(), null);
			} else {
				entry = (KeyStore.SecretKeyEntry) keyStore
						.getEntry(decodeString(8, 115, '\0').intern(), null);
			}

			SecretKey secretKey = entry.getSecretKey();

			return secretKey;
		} else {

			KeyGenerator generator = KeyGenerator.getInstance(decodeString(3, 112, '\ue303').intern(),
					decodeString(15, 0, '\0').intern());

			generator.init(new KeyGenParameterSpec.Builder(
					decodeString(8, 115, '\0').intern(),
					KeyProperties.PURPOSE_ENCRYPT
							| KeyProperties.PURPOSE_DECRYPT)
					.setCertificateSubject(
							new X500Principal(decodeString(13, 137, '\u940e').intern()))
					.setCertificateSerialNumber(BigInteger.ONE)
					.setKeySize(256)
					.setBlockModes(decodeString(3, 150, '\u7f65').intern())
					.setEncryptionPaddings(
							decodeString(9, 153, '\uf9f6').intern())
					.setRandomizedEncryptionRequired(true).build());

			// generateKey also stores the key under the alias, so later calls find it rather than
			// creating a new one.
			SecretKey keyGenParameterSpecKey = generator.generateKey();
			int i4 = branchCounter + 71;
			branchSeed = i4 % 128;
			if (i4 % 2 == 0) {
				int i5 = 67 / 0;
			}

			return keyGenParameterSpecKey;
		}

	}

	/**
	 * Builds a string of the given length from encodedChars starting at offset, mixing each char
	 * with its position, charKey and mask. Every caller passes fixed arguments and interns the
	 * result.
	 */
	private static String decodeString(int length, int offset, char mask) {
		char[] chars;
		int x;
		int i = 2 % 2;
		int i5 = branchCounter + 25;
		branchSeed = i5 % 128;
		if (i5 % 2 == 0) {
			chars = new char[length];
			x = 1;
		} else {
			chars = new char[length];
			x = 0;
		}
		while (x < length) {
			int i6 = branchSeed + 19;
			branchCounter = i6 % 128;
			if (i6 % 2 != 0) {
				chars[x] = ((char) (((encodedChars[(offset / x)]) & (x + charKey)) + mask));
				x += 55;
			} else {
				// x * charKey is a long, so the XOR is done in 64 bits and the cast to char keeps
				// only the low 16 bits.
				chars[x] = ((char) ((encodedChars[offset
						+ x]) ^ (x * charKey) ^ mask));

				x++;
			}
		}
		String str2 = new String(chars);

		int i4 = branchCounter + 121;
		branchSeed = i4 % 128;
		int i5x = i4 % 2;

		return str2;
	}
}
