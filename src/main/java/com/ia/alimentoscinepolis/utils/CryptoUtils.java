/*
 * Encrypts and decrypts strings in two ways. AES-GCM uses a hex-encoded key constant and an IV
 * supplied by NativeUtils, and its ciphertext travels as hex. RSA uses a key pair stored in the
 * app's KeyStore under a fixed alias, and its ciphertext travels as Base64. Each method turns any
 * failure into an empty string, and only the AES methods return null for null input, so callers
 * must handle "", null and real results separately.
 */
package com.ia.alimentoscinepolis.utils;

import android.util.Base64;

import com.ia.alimentoscinepolis.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyStore;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import mx.com.ia.cinepolis.core.utils.NativeUtils;

public class CryptoUtils {

    /**
     * The same transformation string is used for the key spec, where SecretKeySpec only uses it as
     * the algorithm label.
     */
    private static final String ALGORITHM = "AES/GCM/NoPadding";
    public static final String mKey = "AES_KEY_HEX_PLACEHOLDER";

    /**
     * The key and the IV are re-read on every call. Decryption works only with the same key and
     * IV, so both methods must keep getting them from mKey and getIv.
     */
    public static String encryptAES(String text) {
        if (text == null) {
            return null;
        }
        String output;
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ParseUtil.asBytes(mKey), ALGORITHM),
                    new IvParameterSpec(ParseUtil.asBytes(getIv())));
            // getBytes uses the platform default charset. The GCM output includes the
            // authentication tag appended to the ciphertext, and all of it is hex-encoded.
            byte[] finalOutput = cipher.doFinal(text.getBytes());
            output = ParseUtil.asHexStr(finalOutput);
        } catch (Exception e) {
            output = "";
        }
        return output;
    }

    /**
     * Expects hex produced by encryptAES. Bad hex or a failed tag check ends in the catch block
     * and returns "".
     */
    public static String decryptAES(String text) {
        if (text == null) {
            return null;
        }
        String output;
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ParseUtil.asBytes(mKey), ALGORITHM),
                    new IvParameterSpec(ParseUtil.asBytes(getIv())));
            byte[] finalOutput = cipher.doFinal(ParseUtil.asBytes(text));
            output = new String(finalOutput);
        } catch (Exception e) {
            output = "";
        }
        return output;
    }

    /**
     * Encrypts with the certificate's public key from the fixed KeyStore alias. A missing entry
     * makes privateKeyEntry null, so the NullPointerException is caught and "" is returned. Null
     * text fails the same way.
     */
    public static String encryptRSA(String text) {
        String output = "";
        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) App.getInstance().getKeyStore().getEntry("Cinepolis", null);
            RSAPublicKey rsaPublicKey = (RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey();

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            cipherOutputStream.write(text.getBytes("UTF-8"));
            // close() is required: it calls doFinal on the cipher, and without it the RSA block
            // would never reach outputStream.
            cipherOutputStream.close();

            byte[] vals = outputStream.toByteArray();
            output = Base64.encodeToString(vals, Base64.DEFAULT);
        } catch (Exception e) {
            output = "";
        }

        return output;
    }

    /**
     * Base64-decodes the input and streams it through the private key from the same alias that
     * encryptRSA uses. Any failure yields "".
     */
    public static String decryptRSA(String input) {
        String output = "";

        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) App.getInstance().getKeyStore().getEntry("Cinepolis", null);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(input, Base64.DEFAULT)), cipher);
            // Plaintext bytes are collected one at a time until read returns -1, then copied into
            // a byte array to be decoded as UTF-8.
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            cipherInputStream.close();

            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i);
            }

            output = new String(bytes, 0, bytes.length, "UTF-8");

        } catch (Exception e) {
            output = "";
        }

        return output;
    }

    /**
     * The IV comes from NativeUtils, so AES results depend on that native value staying the same
     * between encryption and decryption.
     */
    private static String getIv() {
        return NativeUtils.getInstance().getCryptoUtilsIv();
    }
}
