/*
 * Wraps either a string or an arbitrary object and turns it into a JSON object string that also
 * carries a card name and one further fixed entry. of gives a payload whose getValue() returns the
 * string and whose stored object stays null. wrap does the reverse. Keys come from decodeKey,
 * which runs pairs of characters through PairCipher with four key chars.
 */
package com.pelvinex.checkout;

import com.obfuscation.strings.PairCipher;

import org.json.JSONException;
import org.json.JSONObject;

abstract class JsonPayload {
	// Counters stepped throughout the class; they only decide which branch runs.
	private static int branchSeed = 1;
	// Keys handed to PairCipher when decoding the JSON keys.
	private static char pairKeyFourth = '\u2d91';
	private static char pairKeySecond = '\ua9a4';
	private static char pairKeyThird = '\u5a6e';
	private static char pairKeyFirst = '\ub234';
	private static int branchCounter;
	private Object value;

	public abstract String getValue();

	/**
	 * The string is captured by the anonymous subclass; the inherited value field is left null.
	 */
	public static JsonPayload of(final String value) {
		int i = 2 % 2;
		JsonPayload payload;
		payload = new JsonPayload() {
			@Override
			public final String getValue() {
				return value;
			}
		};
		int i2 = branchSeed + 1;
		branchCounter = i2 % 128;
		if (i2 % 2 != 0) {
			int i3 = 8 / 0;
		}
		return payload;
	}

	/**
	 * Stores the object in value while getValue() returns null, so toJson writes the object but no
	 * string.
	 */
	public static JsonPayload wrap(Object value) {
		int i = 2 % 2;
		JsonPayload payload = new JsonPayload() {
			@Override
			public final String getValue() {
				return null;
			}
		};
		int i2;
		payload.value = value;
		i2 = branchSeed + 35;
		branchCounter = i2 % 128;
		int i3 = i2 % 2;
		return payload;
	}

	/**
	 * Builds a new JSONObject on each call. A JSONException from put is swallowed, so the result
	 * holds whatever entries were added before the failure.
	 */
	public final String toJson(String cardName) {
		String result;
		int i = 2 % 2;
		JSONObject jSONObject = new JSONObject();
		try {
			jSONObject.put(decodeKey("").intern(),
					decodeKey("").intern());

			jSONObject.put(decodeKey("").intern(),
					cardName);

			jSONObject.put(decodeKey("").intern(),
					getValue());

			// JSONObject.put removes the key when given null, so each payload variant leaves out
			// one of the last two entries.
			jSONObject.put(decodeKey("").intern(),
					value);
		} catch (JSONException jSONException) {
		}

		result = jSONObject.toString();

		int i2 = branchSeed + 53;
		branchCounter = i2 % 128;
		int i3 = i2 % 2;
		return result;
	}

	/**
	 * Works on two chars at a time, so the input length must be even. On null input the cast
	 * leaves chars null and reading its length throws NullPointerException.
	 */
	private static String decodeKey(String key) {
		Object source = key;
		int i = 2 % 2;
		int i2 = branchCounter + 45;
		branchSeed = i2 % 128;
		int i3 = i2 % 2;
		if (key != null) {
			source = key.toCharArray();
			int i4 = branchSeed + 5;
			branchCounter = i4 % 128;
			int i5 = i4 % 2;
		}
		char[] chars = (char[]) source;
		char[] decoded = new char[chars.length];
		for (int i4 = 0; i4 < chars.length; i4 = i4 + 2) {
			// PairCipher.decode works on this two-element array, and its contents are copied back
			// to the same positions afterwards.
			char[] pair = {chars[i4], chars[i4 + 1]};
			PairCipher.decode(pair, pairKeyFirst, pairKeySecond, pairKeyThird, pairKeyFourth);
			decoded[i4] = pair[0];
			decoded[i4 + 1] = pair[1];
		}
		// The first decoded char holds the length of the string that follows.
		char c = decoded[0];
		return new String(decoded, 1, c);
	}
}
