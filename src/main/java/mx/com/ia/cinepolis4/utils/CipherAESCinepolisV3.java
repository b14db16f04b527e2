/*
 * Encrypts and decrypts strings with AES in GCM mode, using a key derived from a secret that
 * NativeUtils returns, and passes ciphertext around as uppercase hex. cipher and decipher each
 * derive the key again with PBKDF2, so the same secret always gives the same key. toHex and toByte
 * convert between raw bytes and hex text.
 */
package mx.com.ia.cinepolis4.utils;

import android.content.Context;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import mx.com.ia.cinepolis.core.utils.NativeUtils;

public class CipherAESCinepolisV3 {
    /**
     * The field is static, so setContext on any instance replaces the one context that every
     * instance shares.
     */
    public static Context context;
    public static String id = "";
    private final static String ALGORITHM = "AES/GCM/NoPadding";

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        CipherAESCinepolisV3.context = context;
    }

    private static final String HEX = "0123456789ABCDEF";

    public static String cipher(String value) throws Exception {


        String secret = getSecretKey();


        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");

        // The secret's characters are the password and its default-charset bytes are the salt,
        // with 128 iterations and a 256-bit length, which gives a 32-byte AES key.
        SecretKey tmp = factory.generateSecret(new PBEKeySpec(secret.toCharArray(), secret.getBytes(), 128, 256));

        SecretKeySpec key = new SecretKeySpec(tmp.getEncoded(), ALGORITHM);

        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encrypted = cipher.doFinal(value.getBytes());
        return toHex(encrypted);
    }

    public static String decipher(String value) throws Exception {

        String secret = getSecretKey();


        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");

        SecretKey tmp = factory.generateSecret(new PBEKeySpec(secret.toCharArray(), secret.getBytes(), 128, 256));

        SecretKeySpec key = new SecretKeySpec(tmp.getEncoded(), ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] original = cipher.doFinal(toByte(value));
        return new String(original);
    }

    /**
     * Reads hex two characters at a time, so "0A1F" gives {10, 31}. Integer division of the length
     * drops an odd trailing character, and non-hex characters throw NumberFormatException.
     */
    private static byte[] toByte(String hex) {

        int length = hex.length() / 2;
        byte[] bytes = new byte[length];

        for (int i = 0; i < length; i++) {

            int index = i * 2;

            int value = Integer.valueOf(hex.substring(index, index + 2), 16);

            bytes[i] = (byte) value;
        }

        return bytes;
    }

    public static String toHex(byte[] raw) {

        StringBuffer result = new StringBuffer(2 * raw.length);

        // Masking with 0x0F after the shift keeps a negative byte's sign bits out of the index, so
        // byte -1 (0xFF) gives "FF".
        for (int i = 0; i < raw.length; i++) {
            result.append(HEX.charAt((raw[i] >> 4) & 0x0F)).append(HEX.charAt((raw[i]) & 0x0F));

        }

        return result.toString();
    }

    private static String getSecretKey() {

        return NativeUtils.getInstance().getCipherAESSecretKey();

    }


}
