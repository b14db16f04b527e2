/*
 * Copies text to the system clipboard and picks the privacy policy title that matches the stored
 * country.
 */
package com.ia.alimentoscinepolis.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;

public class StringUtils {

    public static void copyStringToClipboard (Context context, String title, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(title, text);
        clipboard.setPrimaryClip(clip);
    }

    public static String getPrivacePolicyTitle (Context context) {
        String title;
        // The country defaults to "ES" when it is unset and is upper-cased, so "pe" also matches.
        // Only "PE" selects the Peru title; every other code gets the general one.
        switch (App.getInstance().getPrefs().getString(PreferencesHelper.CURRENT_COUNTRY, "ES").toUpperCase()) {
            case "PE":
                title = context.getString(R.string.web_title_aviso_privacidad_peru);
                break;
            default:
                title = context.getString(R.string.web_title_aviso_privacidad);
                break;
        }
        return title;
    }
}
