/*
 * Chooses, from a list of food icon routes, the one URL whose last path segment matches the
 * device's screen density bucket and whose text fits the requested mode, then appends a file
 * extension. getUrlIconsFoods walks every route and hands each to getResolutionFoods along with
 * the result so far. A matching route replaces that result and a non-matching one keeps it, so the
 * last match in list order wins and no match leaves an empty string.
 */
package com.ia.alimentoscinepolis.utils;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.ia.alimentoscinepolis.models.RouteBD;

import java.util.List;

public class DensityUtils {
    /**
     * isSelected only picks the mode passed for every route: "selected" looks for "red" in the
     * URL, "plain" looks for "plain".
     */
    public static String getUrlIconsFoods(Context context, List<RouteBD> urls, String ext, boolean isSelected){
        String urlResponse = "";
        if(isSelected){
            for (RouteBD url: urls) {
                urlResponse = getResolutionFoods(context, url.getContent(), "selected", urlResponse);
            }
        }else{
            for (RouteBD url: urls) {
                urlResponse = getResolutionFoods(context, url.getContent(), "plain", urlResponse);
            }
        }
        // The extension is added only after a match and only when ext is not empty: ext "burger"
        // gives url + "burger.png", while any ext containing "png" is appended as it is.
        if(urlResponse != null && !urlResponse.isEmpty() && !ext.isEmpty()){
            if(!ext.contains("png")){
                urlResponse = urlResponse.concat(ext + ".png");
            } else {
                urlResponse = urlResponse.concat(ext);
            }
        }
        return urlResponse;
    }

    /**
     * Returns url when it fits the density bucket and mode, otherwise oldurl unchanged, which lets
     * the caller fold over the whole list.
     */
    private static String getResolutionFoods(Context context, String url, String mode, String oldurl){
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        Uri uri = Uri.parse(url);
        String path = uri.getLastPathSegment();

        // Low density up to 300 dpi wants the segment "mdpi", 320 to 420 dpi wants "hdpi", 480 and
        // 560 dpi want "xhdpi", and 640 dpi wants "xxhdpi".
        switch (densityDpi){
            case DisplayMetrics.DENSITY_LOW:        // 120
            case DisplayMetrics.DENSITY_MEDIUM:     // 160
            case DisplayMetrics.DENSITY_HIGH:       // 240
            case DisplayMetrics.DENSITY_260:
            case DisplayMetrics.DENSITY_280:
            case DisplayMetrics.DENSITY_300:
                if ((path.equalsIgnoreCase("mdpi") && mode.equalsIgnoreCase("plain") && url.contains("plain")) || (path.equalsIgnoreCase("mdpi") && mode.equalsIgnoreCase("selected") && url.contains("red"))){
                    return url;
                }
                break;
            case DisplayMetrics.DENSITY_XHIGH:      // 320
            case DisplayMetrics.DENSITY_340:
            case DisplayMetrics.DENSITY_360:
            case DisplayMetrics.DENSITY_400:
            case DisplayMetrics.DENSITY_420:
                if ((path.equalsIgnoreCase("hdpi") && mode.equalsIgnoreCase("plain") && url.contains("plain")) || (path.equalsIgnoreCase("hdpi") && mode.equalsIgnoreCase("selected") && url.contains("red"))){
                    return url;
                }
                break;
            case DisplayMetrics.DENSITY_XXHIGH:     // 480
            case DisplayMetrics.DENSITY_560:
                if ((path.equalsIgnoreCase("xhdpi") && mode.equalsIgnoreCase("plain") && url.contains("plain")) || (path.equalsIgnoreCase("xhdpi") && mode.equalsIgnoreCase("selected") && url.contains("red"))){
                    return url;
                }
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:    // 640
                if ((path.equalsIgnoreCase("xxhdpi") && mode.equalsIgnoreCase("plain") && url.contains("plain")) || (path.equalsIgnoreCase("xxhdpi") && mode.equalsIgnoreCase("selected") && url.contains("red"))){
                    return url;
                }
                break;
            // Any density not listed, such as 213 or 440 dpi, uses the same "xhdpi" rule as 480
            // dpi.
            default:
                if ((path.equalsIgnoreCase("xhdpi") && mode.equalsIgnoreCase("plain") && url.contains("plain")) || (path.equalsIgnoreCase("xhdpi") && mode.equalsIgnoreCase("selected") && url.contains("red"))){
                    return url;
                }
                break;
        }

        return oldurl;
    }
}
