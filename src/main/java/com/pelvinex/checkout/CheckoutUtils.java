package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;

final class CheckoutUtils {
    // Counters updated on each call; their parity selects branches.
    private static int flowState = 1;

    private static int flowMix;

    private static char[] md5CSBlockB = {};

    static int dpToPx(int v, DisplayMetrics displayMetrics) {
        int i = 2 % 2;
        int step = flowState + 3;
        flowMix = step % 128;
        int parity = step % 2;
        int px = Math.round(v * displayMetrics.density);
        int nextStep = flowMix + 75;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return px;
    }

    static String buildUserAgent(WebView webView, boolean alternate) {
        int i = 2 % 2;
        int step = flowState + 29;
        int mixed = flowMix = step % 128;
        int parity = step % 2;
        String intern;
        if (alternate) {
            int nextStep = mixed + 3;
            flowState = nextStep % 128;
            intern = decodeString(true, new int[]{}, "\u0001\u0001\u0001\u0001").intern();
        } else {
            intern = decodeString(true, new int[]{}, "\u0001\u0001\u0001").intern();
        }
        String userAgentString = webView.getSettings().getUserAgentString();
        StringBuilder sb = new StringBuilder();
        sb.append(userAgentString);
        sb.append(decodeString(true, new int[]{}, "").intern());
        sb.append(intern);
        sb.append(decodeString(true, new int[]{}, "").intern());
        sb.append(decodeString(false, new int[]{}, "\0\0\0\0\0").intern());
        String userAgent = sb.toString();
        int lastStep = flowMix + 53;
        flowState = lastStep % 128;
        if (lastStep % 2 == 0) {
            ((CheckoutUtils) null).superHashCode();
            throw null;
        }
        return userAgent;
    }

    static Activity findActivity(View view) {
        int i = 2 % 2;
        Context context = view.getContext();
        if ((context instanceof Activity)) {
            int step = flowState + 75;
            flowMix = step % 128;
            int parity = step % 2;
            return (Activity) context;
        }
        // Unwrap context wrappers until an Activity is found.
        while ((context instanceof ContextWrapper)) {
            if ((context instanceof Activity)) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
            int step = flowMix + 97;
            flowState = step % 128;
            int parity = step % 2;
        }
        return null;
    }

    static boolean isPackageInstalled(Context context, String packageName) {
        int i = 2 % 2;
        int step = flowState + 31;
        flowMix = step % 128;
        int parity = step % 2;
        for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
            if ((packageInfo.packageName.equalsIgnoreCase(packageName))) {
                int matchStep = flowMix + 55;
                flowState = matchStep % 128;
                int matchParity = matchStep % 2;
                return true;
            }
            int loopStep = flowMix + 13;
            flowState = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        return false;
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decodeString(boolean reverse, int[] params, String str) {
        try {
            int i = 2 % 2;
            int step = flowMix;
            int nextStep = step + 83;
            flowState = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((CheckoutUtils) null).superHashCode();
                throw null;
            }
            int index = 0;
            byte[] flags = null;
            if (str != null) {
                step += 17;
                flowState = step % 128;
                if (step % 2 == 0) {
                    flags = str.getBytes("ISO-8859-1");
                    int trap = 50 / 0;
                } else {
                    flags = str.getBytes("ISO-8859-1");
                }
            }
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = md5CSBlockB;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (flags != null) {
                int decodeStep = flowState + 111;
                flowMix = decodeStep % 128;
                int decodeParity = decodeStep % 2;
                char[] decoded = new char[length];
                char previous = '\0';
                for (int j = 0; j < length; j++) {
                    if ((flags[j] == 1)) {
                        int flagStep = flowState + 15;
                        flowMix = flagStep % 128;
                        if (flagStep % 2 != 0) {
                            decoded[j] = (char) (previous | chars[j]);
                        } else {
                            decoded[j] = (char) ((chars[j] << 1) + 1 - previous);
                        }
                    } else {
                        decoded[j] = (char) ((chars[j] << 1) - previous);
                    }
                    previous = decoded[j];
                }
                chars = decoded;
            }
            if ((rotation > 0)) {
                int rotateStep = flowMix + 17;
                flowState = rotateStep % 128;
                int rotateParity = rotateStep % 2;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if ((reverse)) {
                char[] reversed = new char[length];
                for (int j = 0; j < length; j++) {
                    reversed[j] = chars[length - j - 1];
                }
                chars = reversed;
            }
            if ((shift > 0)) {
                for (; index < length; index++) {
                    chars[index] -= params[2];
                }
            }
            return new String(chars);
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
