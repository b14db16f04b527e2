/*
 * Keeps one bitmap as a PNG file in an app-private directory and hands it back as a Drawable, or a
 * bundled default image when it is missing. loadCardArt, saveCardArt and deleteCardArt each work
 * out the directory and file names by calling decodeString, and all of them share the static
 * counters. Saving and deleting call notifyCustomButtonUpdated only when the file operation
 * reports success. Loading has no side effects beyond reading the file and updating the counters.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.protection.strings.KeyDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class CardArtCache {
    // Counters updated on each call; their parity selects branches.
    private static int flowMix;
    private static int flowState;
    /**
     * Used twice: it is passed to KeyDecoder.decode, and it is mixed into every character after
     * the first four in decodeString.
     */
    private static long decodeKey;

    static {
        flowState = 1;
        decodeKey = -2127933504429430210L;
        flowMix = 0;
    }

    static Drawable loadCardArt(Context context) {
        int i = 2 % 2;
        try {
            // getDir with mode 0 (MODE_PRIVATE) creates the directory if it is absent, so the path
            // is valid even before anything has been saved.
            String absolutePath = new ContextWrapper(context.getApplicationContext())
                    .getDir(decodeString("").intern(), 0)
                    .getAbsolutePath();
            File file = new File(absolutePath, decodeString("").intern());
            // A missing file makes the FileInputStream constructor throw FileNotFoundException,
            // which the catch below turns into the default drawable.
            Bitmap decodeStream = BitmapFactory.decodeStream(new FileInputStream(file));
            // decodeStream returns null for bytes it cannot parse as an image; that case falls
            // through to the same default drawable.
            if ((decodeStream != null)) {
                return new BitmapDrawable(context.getResources(), decodeStream);
            }
        } catch (FileNotFoundException e) {
            return context.getResources().getDrawable(R.drawable.com_pelvinex_checkout_card_art_default);
        }
        int step = flowMix + 23;
        flowState = step % 128;
        int parity = step % 2;
        Drawable fallback = context.getResources().getDrawable(R.drawable.com_pelvinex_checkout_card_art_default);
        int nextStep = flowMix + 35;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return fallback;
    }

    static void saveCardArt(Context context, Bitmap bitmap) {
        int i = 2 % 2;
        File file = new File(new ContextWrapper(context.getApplicationContext()).getDir(decodeString("").intern(), 0), decodeString("").intern());
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Android ignores the quality argument for PNG because the format is lossless. The
            // notification is sent only when compress returns true.
            if ((bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream))) {
                VisaCheckoutSdk.notifyCustomButtonUpdated();
            }
        } catch (Exception e) {
            if ((fileOutputStream != null)) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeError) {
                    return;
                }
                int closeStep = flowMix + 119;
                flowState = closeStep % 128;
                int closeParity = closeStep % 2;
            }
            int step = flowMix + 99;
            flowState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return;
        } catch (Throwable th) {
            if ((fileOutputStream != null)) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeError) {
                }
            }
            throw th;
        }
        // On the normal path the stream is closed here. An IOException from close is swallowed.
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            return;
        }
        int step = flowState + 9;
        flowMix = step % 128;
        int parity = step % 2;
    }

    static void deleteCardArt(Context context) {
        int i = 2 % 2;
        File dir = new ContextWrapper(context.getApplicationContext()).getDir(decodeString("").intern(), 0);
        // File.delete returns false when there is no file, so deleting twice notifies only once.
        if ((new File(dir, decodeString("").intern()).delete())) {
            int step = flowMix + 45;
            flowState = step % 128;
            int parity = step % 2;
            VisaCheckoutSdk.notifyCustomButtonUpdated();
            if ((parity == 0)) {
                ((CardArtCache) null).superHashCode();
                throw null;
            }
            int nextStep = flowState + 5;
            flowMix = nextStep % 128;
            if (nextStep % 2 != 0) {
                int filler = 4 % 3;
            }
        }
        int lastStep = flowMix + 85;
        flowState = lastStep % 128;
        int lastParity = lastStep % 2;
    }

    // Decodes an obfuscated string constant with the key stream.
    private static String decodeString(String encoded) {
        int i = 2 % 2;
        char[] encodedChars = null;
        if ((encoded != null)) {
            int step = flowMix + 87;
            flowState = step % 128;
            int parity = step % 2;
            encodedChars = encoded.toCharArray();
        }
        // A null input reaches KeyDecoder as a null array.
        char[] decoded = KeyDecoder.decode(decodeKey, encodedChars);
        int step = flowState + 71;
        flowMix = step % 128;
        int parity = step % 2;
        // The first four decoded characters act as a per-string key. For j=4, the character is
        // XORed with decoded[0] and 0·decodeKey, so only decoded[0] matters. For j=5, it is XORed
        // with decoded[1] and 1·decodeKey. Casting to char keeps only the low 16 bits.
        for (int j = 4; j < decoded.length; j++) {
            decoded[j] = (char) (int) (decoded[j] ^ decoded[j % 4] ^ (j - 4) * decodeKey);
        }
        // Drops the four key characters. A decoded array shorter than four gives a negative
        // length, and the String constructor throws.
        String result = new String(decoded, 4, decoded.length - 4);
        int lastStep = flowState + 35;
        flowMix = lastStep % 128;
        int lastParity = lastStep % 2;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
