package mx.com.ia.cinepolis4.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.utils.ViewUtils;

/**
 * Helpers of the main app's screens. hideSoftKeyboard(Activity) comes from the food part's
 * ViewUtils.
 */
public class Utils extends ViewUtils {

    public static String getVersionNameApp(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo != null ? packageInfo.versionName : "";
    }

    public static long getVersionCodeApp(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo != null ? PackageInfoCompat.getLongVersionCode(packageInfo) : 0;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Focuses the field and opens the keyboard on it.
     */
    public static void showFocus(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Loads the promotion image at url into the view. type names which of the promotion's images
     * it is (1 select, 2 reference, 3 added); all are loaded the same way.
     */
    public static void setDrawableURL(String url, ImageView imageView, int type, Context context) {
        setDrawableURL(url, imageView, type, context, 0);
    }

    /**
     * Same as the four-argument form, with the corners rounded by cornerRadius pixels.
     */
    public static void setDrawableURL(String url, ImageView imageView, int type, Context context, int cornerRadius) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        if (cornerRadius > 0 && resource != null) {
                            RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            rounded.setCornerRadius(cornerRadius);
                            imageView.setImageDrawable(rounded);
                        } else {
                            super.setResource(resource);
                        }
                    }
                });
    }

    /**
     * Draws a vector (or any) drawable into a bitmap of its intrinsic size.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a copy of the bitmap with transparent space added on each side.
     */
    public static Bitmap addPadding(Bitmap bitmap, int left, int top, int right, int bottom) {
        Bitmap padded = Bitmap.createBitmap(bitmap.getWidth() + left + right,
                bitmap.getHeight() + top + bottom, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(padded);
        canvas.drawBitmap(bitmap, left, top, null);
        return padded;
    }
}
