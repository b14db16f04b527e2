/*
 * Loads a drawable resource, wraps it for tinting and tints it with a color resource; both int
 * arguments are resource ids. SRC_IN keeps the drawable's own shape and alpha and fills it with
 * the color.
 */
package mx.com.ia.cinepolis4.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {

  public static Drawable changeDrawableTint(Context context, int drawable, int color) {
    Drawable wrappedDrawable = DrawableCompat.wrap(context.getDrawable(drawable));
    DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, color));
    DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
    return wrappedDrawable;
  }

}
