/*
 * Renders text as a QR code into an ImageView using ZXing. Both create methods size the code to
 * 200 density-independent pixels and pass it to encodeAsBitmap, which chooses encoding hints,
 * trims a fixed border and paints set modules in the given colour on white.
 */
package com.ia.alimentoscinepolis.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class BitmapUtils {
    public static final int QR_SIZE = 220;

    /**
     * Clears the view first, so when encoding fails or returns null the view is left empty rather
     * than showing an older code. For example, a density of 3.0 gives a 600-pixel square.
     */
    public void createQR(Context context, ImageView target, String qrText, int color, int id) {
        target.setImageBitmap(null);
        try {
            int sizeQR = (int) (context.getResources().getDisplayMetrics().density * 200.0F);
            Bitmap bitmap = encodeAsBitmap(qrText, BarcodeFormat.QR_CODE, color, sizeQR, sizeQR);
            target.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static form of createQR with the same steps, for callers that have no instance.
     */
    public static void createsQR(Context context, ImageView target, String qrText, int color, int id) {
        target.setImageBitmap(null);
        try {
            int sizeQR = (int) (context.getResources().getDisplayMetrics().density * 200.0F);
            Bitmap bitmap = encodeAsBitmap(qrText, BarcodeFormat.QR_CODE, color, sizeQR, sizeQR);
            target.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for null text or when ZXing rejects the input with IllegalArgumentException. A
     * WriterException is passed on to the caller.
     */
    public static Bitmap encodeAsBitmap(String str, BarcodeFormat format, int color, int w, int h) throws WriterException {
        if (str == null) {
            return null;
        }
        Map<EncodeHintType, Object> hints = null;
        String encoding = guessAppropriateEncoding(str);
        // Hints are set only for text containing a character above 0xFF. Otherwise null hints
        // leave ZXing's default character set and margin in place.
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
            hints.put(EncodeHintType.MARGIN, 4);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(str, format, w, h, hints);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        // Crop a 30 pixel border on each side of the encoded matrix
        int width = result.getWidth() - 60;
        // For a 600 by 600 matrix this gives a 540 by 540 bitmap, and matrix cell (30,30) lands at
        // pixels[0].
        int height = result.getHeight() - 60;
        int[] pixels = new int[width * height];
        for (int y = 30; y < result.getHeight() - 30; y++) {
            int offset = (y - 30) * width;
            for (int x = 30; x < result.getWidth() - 30; x++) {
                // -1 is opaque white in ARGB, so unset modules become a white background.
                pixels[x - 30 + offset] = result.get(x, y) ? color : -1;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Returns "UTF-8" at the first character above 0xFF and null when every character fits in one
     * byte.
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
