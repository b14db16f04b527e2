/*
 * getBitmapFromSVG streams the asset through an XML pull parser. The svg element sizes the bitmap
 * and fixes the scale from viewBox units to pixels, then each later start tag with a fill is drawn
 * on that canvas by drawShape in document order. Length and colour parsing falls back to defaults,
 * but any exception from opening the file or parsing the svg element drops the result for the
 * placeholder. The class keeps no state and cannot be instantiated.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.opengl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Reads the seat icons kept as SVG files in the assets. Only the simple shapes are drawn: rect,
 * circle and ellipse with a solid fill. A file that is missing or cannot be read gives a plain
 * square of a colour taken from its name, so each icon still looks different.
 */
public class FileHelper {

    /**
     * Size in SVG units when neither width, height nor viewBox gives one, and the placeholder side
     * before scaling.
     */
    private static final int DEFAULT_SIZE = 48;

    private FileHelper() {
    }

    public static Bitmap getBitmapFromSVG(AssetManager assetManager, String fileName, float scale) {
        // try-with-resources closes the asset stream on every path, the placeholder fallback
        // included.
        try (InputStream inputStream = assetManager.open(fileName)) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser detect it from the document.
            parser.setInput(inputStream, null);
            Bitmap bitmap = null;
            Canvas canvas = null;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Pixels per SVG unit; it stays equal to scale when there is no usable viewBox.
            float unit = scale;
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Only opening tags are read and each shape uses its own fill, so a fill or
                // transform on a parent group does not reach its children.
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("svg".equals(tag)) {
                    float[] viewBox = parseNumbers(parser.getAttributeValue(null, "viewBox"));
                    // Falls back to the viewBox width, then to 48; width="24px" reads as 24.
                    float width = parseLength(parser.getAttributeValue(null, "width"), viewBox.length == 4 ? viewBox[2] : DEFAULT_SIZE);
                    float height = parseLength(parser.getAttributeValue(null, "height"), viewBox.length == 4 ? viewBox[3] : DEFAULT_SIZE);
                    // Each side is at least one pixel because createBitmap rejects zero; 24 by 24
                    // at scale 1.5 gives 36 by 36.
                    bitmap = Bitmap.createBitmap(Math.max(1, Math.round(width * scale)),
                            Math.max(1, Math.round(height * scale)), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    // A viewBox width of zero or less would break the division, so unit then stays
                    // at scale.
                    if (viewBox.length == 4 && viewBox[2] > 0) {
                        // Width 48 at scale 2 over a viewBox of 0 0 24 24 gives unit 4, so x=6
                        // lands at pixel 24.
                        unit = width * scale / viewBox[2];
                        // Moves the origin so the viewBox's min-x and min-y fall on the bitmap's
                        // corner.
                        canvas.translate(-viewBox[0] * unit, -viewBox[1] * unit);
                    }
                } else if (canvas != null && applyFill(parser, paint)) {
                    drawShape(canvas, parser, tag, paint, unit);
                }
            }
            // Null when the document had no svg element, which also ends in the placeholder.
            if (bitmap != null) {
                return bitmap;
            }
        } catch (Exception e) {
            // Falls through to the placeholder.
        }
        return placeholder(fileName, scale);
    }

    private static void drawShape(Canvas canvas, XmlPullParser parser, String tag, Paint paint, float unit) {
        // Tags other than rect, circle and ellipse, such as groups or paths, draw nothing.
        switch (tag) {
            case "rect":
                float x = attribute(parser, "x") * unit;
                float y = attribute(parser, "y") * unit;
                // rx serves as both corner radii; ry is not read.
                float rx = attribute(parser, "rx") * unit;
                // Missing attributes count as 0; x=2 and width=10 at unit 4 span pixels 8 to 48.
                RectF rect = new RectF(x, y, x + attribute(parser, "width") * unit, y + attribute(parser, "height") * unit);
                canvas.drawRoundRect(rect, rx, rx, paint);
                break;
            case "circle":
                canvas.drawCircle(attribute(parser, "cx") * unit, attribute(parser, "cy") * unit,
                        attribute(parser, "r") * unit, paint);
                break;
            case "ellipse":
                float cx = attribute(parser, "cx") * unit;
                float cy = attribute(parser, "cy") * unit;
                float ex = attribute(parser, "rx") * unit;
                float ey = attribute(parser, "ry") * unit;
                // Bounds are the centre plus and minus each radius; cx=10 and rx=4 at unit 2 span
                // 12 to 28.
                canvas.drawOval(new RectF(cx - ex, cy - ey, cx + ex, cy + ey), paint);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the paint from the fill attribute; false when the shape is not to be filled.
     */
    private static boolean applyFill(XmlPullParser parser, Paint paint) {
        String fill = parser.getAttributeValue(null, "fill");
        if (fill == null) {
            // An absent fill paints black, which is also SVG's default.
            fill = "#000000";
        }
        if ("none".equals(fill)) {
            return false;
        }
        try {
            paint.setColor(parseFill(fill));
        } catch (IllegalArgumentException e) {
            paint.setColor(Color.BLACK);
        }
        return true;
    }

    private static int parseFill(String fill) {
        String value = fill.trim();
        // Each digit is doubled because Color.parseColor takes six or eight digits only, so #f80
        // becomes #ff8800.
        if (value.matches("#[0-9a-fA-F]{3}")) {
            value = "#" + value.charAt(1) + value.charAt(1) + value.charAt(2) + value.charAt(2)
                    + value.charAt(3) + value.charAt(3);
        } else if (value.startsWith("rgb(") && value.endsWith(")")) {
            // rgb(255, 128, 0) gives three numbers that are rounded to ints; any other count falls
            // through to parseColor, which throws.
            float[] c = parseNumbers(value.substring(4, value.length() - 1));
            if (c.length == 3) {
                return Color.rgb(Math.round(c[0]), Math.round(c[1]), Math.round(c[2]));
            }
        }
        return Color.parseColor(value);
    }

    private static float attribute(XmlPullParser parser, String name) {
        return parseLength(parser.getAttributeValue(null, name), 0);
    }

    private static float parseLength(String value, float defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // A px suffix is dropped, while other units such as em or % fail to parse and give the
            // default.
            return Float.parseFloat(value.replace("px", "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static float[] parseNumbers(String value) {
        if (value == null) {
            return new float[0];
        }
        // Splits on runs of spaces and commas, so "0 0 24 24" and "0,0,24,24" both give four
        // numbers. An empty or unparsable part throws, which on the svg element sends the whole
        // file to the placeholder.
        String[] parts = value.trim().split("[\\s,]+");
        float[] numbers = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            numbers[i] = Float.parseFloat(parts[i]);
        }
        return numbers;
    }

    private static Bitmap placeholder(String name, float scale) {
        // At scale 2 this gives a 96 by 96 bitmap.
        int size = Math.max(1, Math.round(DEFAULT_SIZE * scale));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Masking the sign bit keeps the hash non-negative, so the remainder is a hue from 0 to
        // 359 and the same name gives the same colour each time.
        float hue = ((name == null ? 0 : name.hashCode()) & 0x7fffffff) % 360;
        bitmap.eraseColor(Color.HSVToColor(new float[]{hue, 0.6f, 0.8f}));
        return bitmap;
    }
}
