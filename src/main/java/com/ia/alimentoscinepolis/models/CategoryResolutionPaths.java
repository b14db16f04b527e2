/*
 * Picks the asset path for four image shapes (vertical and horizontal, each large and normal) from
 * the screen density of the given Context. The choice is made once, when the constructor calls
 * setAssetPaths to fill the four fields. The setters can override those values afterwards.
 */
package com.ia.alimentoscinepolis.models;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Contains path similitudes to access to one file into all asset resolutions
 */
public class CategoryResolutionPaths {

    /**
     * Kept only so that setAssetPaths can read the display metrics.
     */
    private Context context;

    private String veticalLarge;
    private String veticalNormal;
    private String horizontalLarge;
    private String horizontalNormal;

    public CategoryResolutionPaths(Context in_context) {
        context = in_context;
        setAssetPaths();
    }

    public String getVeticalLarge() {
        return veticalLarge;
    }

    public void setVeticalLarge(String veticalLarge) {
        this.veticalLarge = veticalLarge;
    }

    public String getVeticalNormal() {
        return veticalNormal;
    }

    public void setVeticalNormal(String veticalNormal) {
        this.veticalNormal = veticalNormal;
    }

    public String getHorizontalLarge() {
        return horizontalLarge;
    }

    public void setHorizontalLarge(String horizontalLarge) {
        this.horizontalLarge = horizontalLarge;
    }

    public String getHorizontalNormal() {
        return horizontalNormal;
    }

    public void setHorizontalNormal(String horizontalNormal) {
        this.horizontalNormal = horizontalNormal;
    }

    /**
     * Sets the root paths for the screen density
     */
    private void setAssetPaths() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Low, medium and high densities share the smallest set of paths, and each larger named
        // density has a set of its own. Each value is a folder name followed by a width-by-height
        // segment.
        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
            case DisplayMetrics.DENSITY_MEDIUM:
            case DisplayMetrics.DENSITY_LOW:
                veticalLarge = "vertical_large/249x324";
                veticalNormal = "vertical_small/162x239";
                horizontalLarge = "horizontal_large/512x239";
                horizontalNormal = "horizontal_small/249x156";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                veticalLarge = "vertical_large/332x433";
                veticalNormal = "vertical_small/215x319";
                horizontalLarge = "horizontal_large/682x319";
                horizontalNormal = "horizontal_small/332x207";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                veticalLarge = "vertical_large/498x649";
                veticalNormal = "vertical_small/323x478";
                horizontalLarge = "horizontal_large/1023x478";
                horizontalNormal = "horizontal_small/498x311";
                break;
            // The default label falls through into the XXXHIGH case, so any density not listed
            // above, such as DENSITY_TV or DENSITY_420, gets the largest paths.
            default:
            case DisplayMetrics.DENSITY_XXXHIGH:
                veticalLarge = "vertical_large/664x865";
                veticalNormal = "vertical_small/431x637";
                horizontalLarge = "horizontal_large/1364x637";
                horizontalNormal = "horizontal_small/664x415";
                break;
        }
    }
}
