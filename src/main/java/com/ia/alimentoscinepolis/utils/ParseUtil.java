/*
 * Converts Serializable objects to and from hex text using Java serialization, and parses JSON
 * into objects with Gson. objectToHexString writes the object to bytes and hands them to asHexStr,
 * and hexStringToObject reverses the path through asBytes. Both conversion methods absorb failures
 * and return "" or null instead of throwing.
 */
package com.ia.alimentoscinepolis.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;

public class ParseUtil {

    /**
     * A null object or an IOException during writing both yield "", so the caller cannot tell an
     * empty result from a failure.
     */
    public static String objectToHexString(Serializable obj) {
        if (obj == null)
            return"";
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = null;
            oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.close();

            return asHexStr(bos.toByteArray());
        } catch (IOException ex) {
        }
        return "";
    }

    /**
     * Null or empty input gives null. Any exception while decoding or deserializing is caught,
     * including NumberFormatException from bad hex and ClassNotFoundException, and null is
     * returned.
     */
    public static Serializable hexStringToObject(String hexString) {
        if (hexString== null || hexString.length()== 0)
            return null;

        Serializable object = null;
        ObjectInputStream ois = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(asBytes(hexString));
            ois = new ObjectInputStream(bis);
            object = (Serializable) ois.readObject();
        } catch (Exception ex) {
        }
        return object;
    }

    /**
     * Each byte is masked to 0 to 255 and written as two lowercase hex digits, with a leading zero
     * below 0x10. For example, the bytes {10, -1} become "0aff".
     */
    public static String asHexStr(byte[] buf)  {
        StringBuffer strbuf = new StringBuffer(buf.length * 2);
        int i;

        for (i = 0; i < buf.length; i++) {
            if (((int) buf[i] & 0xff) < 0x10)
                strbuf.append("0");

            strbuf.append(Long.toString((int) buf[i] & 0xff, 16));
        }

        return strbuf.toString();
    }

    /**
     * Reads the text two characters at a time, so "0aff" gives {10, -1}. With odd-length input the
     * last character is dropped, and non-hex characters throw NumberFormatException.
     */
    public static byte[] asBytes(String strbuf) {
        byte[] buf = new byte[strbuf.length() / 2];

        for(int i=0; i < strbuf.length() / 2; i++) {
            buf[i] = (byte) (Integer.parseInt(strbuf.substring(i * 2, i * 2 + 2), 16) & 0xff);
        }

        return buf;
    }

    /**
     * Funcion regresa un objeto tipo generico de una cadena JSON.
     * */
    public static Serializable jsonToObject(String json, Type type){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, type);
    }



}
