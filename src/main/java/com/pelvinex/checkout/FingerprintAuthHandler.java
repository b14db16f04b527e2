/*
 * Drives one fingerprint authentication and shows its progress in a FingerprintDialog. showDialog
 * must run before any authentication callback arrives, because every callback except success
 * writes to the dialog field without checking it for null; success also calls the dialog.
 * startAuthentication returns without doing anything unless a permission, named by decodeString,
 * is granted. If it is granted, it starts the system authentication with a new CancellationSignal,
 * and the callbacks are delivered on the main looper. Errors and hints are shown in the dialog.
 * Success shows the success state, informs the listener at once and dismisses the dialog 1.3
 * seconds later. cancelAuthentication stops the current attempt and clears the signal.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;

import com.protection.strings.PairCipher;

final class FingerprintAuthHandler extends FingerprintManager.AuthenticationCallback {
    /**
     * The four cipherKey characters are passed to PairCipher.decrypt in the order First, Second,
     * Third, Fourth.
     */
    private static char cipherKeyThird;
    private static char cipherKeyFirst;
    private static char cipherKeyFourth;
    // Counters updated on each call; their parity selects branches.
    private static int flowState;
    private static int flowMix;
    private static char cipherKeySecond;
    /**
     * Not null from a call to startAuthentication until cancelAuthentication clears it.
     */
    private CancellationSignal cancellationSignal;
    private FingerprintListener listener;
    /**
     * showDialog casts this field to Activity, so the context passed in must be an Activity there.
     */
    private Context context;
    private FingerprintManager fingerprintManager;
    private FingerprintDialog dialog;
    /**
     * Passed to the dialog as its listener when the dialog is first created.
     */
    private FingerprintDialog.FingerprintCallback config;

    interface FingerprintListener {
        void onSuccess();
        void onFailure();
    }

    FingerprintAuthHandler(Context context, FingerprintManager fingerprintManager,
                          FingerprintListener listener,
                          FingerprintDialog.FingerprintCallback config) {
        this.context = context;
        this.fingerprintManager = fingerprintManager;
        this.listener = listener;
        this.config = config;
    }

    void startAuthentication() {
        int i = 2 % 2;
        this.cancellationSignal = new CancellationSignal();
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held. Any
        // other result returns before authenticate is called, so no callback will ever arrive.
        if ((this.context.checkSelfPermission(decodeString("").intern()) != 0)) {
            int step = flowMix + 39;
            flowState = step % 128;
            if (step % 2 == 0) {
                ((FingerprintAuthHandler) null).superHashCode();
                throw null;
            }
            return;
        }
        // A null CryptoObject means the result is not tied to any key. The callbacks are posted on
        // the application's main looper.
        fingerprintManager.authenticate(null, this.cancellationSignal, 0, this, new Handler
                (context.getApplicationContext().getMainLooper()));
        int step = flowState + 49;
        flowMix = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    void cancelAuthentication() {
        int i = 2 % 2;
        int step = flowState + 11;
        flowMix = step % 128;
        if (step % 2 != 0) {
            ((FingerprintAuthHandler) null).superHashCode();
            throw null;
        }
        // Clearing the field after cancel makes repeated calls do nothing. The next
        // startAuthentication call creates a fresh signal.
        CancellationSignal signal = this.cancellationSignal;
        if ((signal != null)) {
            signal.cancel();
            this.cancellationSignal = null;
        }
        int nextStep = flowMix + 49;
        flowState = nextStep % 128;
        int parity = nextStep % 2;
    }

    public void showDialog(String description) {
        int i = 2 % 2;
        int step = flowState + 25;
        flowMix = step % 128;
        if (step % 2 != 0) {
            ((FingerprintAuthHandler) null).superHashCode();
            throw null;
        }
        // The dialog is built only once. Its description, listener and lifecycle are set only
        // then, so a later call with a different description still shows the first one.
        if ((dialog == null)) {
            this.dialog = new FingerprintDialog();
            this.dialog.setListener(this.config);
            this.dialog.setDescription(description);
            this.dialog.setLifecycle(this);
        }
        // A context that is not an Activity throws ClassCastException here. The fragment tag comes
        // from decodeString.
        this.dialog.show(((Activity) this.context).getFragmentManager(), decodeString("").intern());
        int nextStep = flowMix + 115;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((FingerprintAuthHandler) null).superHashCode();
            throw null;
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        int i = 2 % 2;
        int step = flowState + 29;
        flowMix = step % 128;
        // The error text stays visible, unlike help and failure messages, which are shown only
        // temporarily.
        this.dialog.showErrorPersistent(errString);
        // 5 is FingerprintManager.FINGERPRINT_ERROR_CANCELED
        if ((errorCode == 5)) {
            this.dialog.resetHint();
            int nextStep = flowMix + 17;
            flowState = nextStep % 128;
            int parity = nextStep % 2;
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        int i = 2 % 2;
        int step = flowMix + 45;
        flowState = step % 128;
        int parity = step % 2;
        this.dialog.showErrorTemporarily(helpString);
        int nextStep = flowMix + 47;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((FingerprintAuthHandler) null).superHashCode();
            throw null;
        }
    }

    @Override
    public void onAuthenticationFailed() {
        int i = 2 % 2;
        int step = flowState + 91;
        flowMix = step % 128;
        // A finger that was read but not matched shows a fixed resource string rather than any
        // text supplied by the system.
        this.dialog.showErrorTemporarily(this.context.getResources().getString(R.string.vco_fingerprint_not_recognized));
        if (step % 2 != 0) {
            ((FingerprintAuthHandler) null).superHashCode();
            throw null;
        }
        int nextStep = flowMix + 27;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((FingerprintAuthHandler) null).superHashCode();
            throw null;
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        int i = 2 % 2;
        this.dialog.showSuccess();
        // new Handler() binds to the current thread's looper. Callbacks arrive on the main looper
        // (see startAuthentication), so the dismiss runs on the main thread 1300 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FingerprintAuthHandler.this.dialog.dismiss();
            }
        }, 1300L);
        // The listener is told at once, while the success state is still on screen.
        this.listener.onSuccess();
        int step = flowState + 103;
        flowMix = step % 128;
        int parity = step % 2;
    }

    // Decodes an obfuscated string constant two characters at a time.
    private static String decodeString(String encoded) {
        int i = 2 % 2;
        char[] encodedChars = null;
        if (encoded != null) {
            encodedChars = encoded.toCharArray();
            int step = flowMix + 31;
            flowState = step % 128;
            int parity = step % 2;
        }
        char[] decoded = new char[encodedChars.length];
        char[] pair = new char[2];
        int index = 0;
        while (index < encodedChars.length) {
            int step = flowState + 19;
            flowMix = step % 128;
            if (step % 2 != 0) {
                pair[1] = encodedChars[index];
                pair[0] = encodedChars[index >>> 1];
                PairCipher.decrypt(pair, cipherKeyFirst, cipherKeySecond, cipherKeyThird, cipherKeyFourth);
                decoded[index] = pair[1];
                decoded[index % 0] = pair[1];
                index += 123;
                continue;
            }
            // Characters are decrypted two at a time, in place. The encoded length must be even,
            // or reading encodedChars[next] goes past the end.
            pair[0] = encodedChars[index];
            int next = index + 1;
            pair[1] = encodedChars[next];
            PairCipher.decrypt(pair, cipherKeyFirst, cipherKeySecond, cipherKeyThird, cipherKeyFourth);
            decoded[index] = pair[0];
            decoded[next] = pair[1];
            index += 2;
        }
        // The first decoded character holds the string's length. For example, if decoded[0] is 3,
        // the result is decoded[1] through decoded[3].
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // These keys are set when the class initialises, so they are in place before any call to
        // decodeString.
        cipherKeyThird = '\u38f7';
        cipherKeyFirst = '\ufc91';
        cipherKeyFourth = '\u0b46';
        flowState = 1;
        flowMix = 0;
        cipherKeySecond = '\ubdc6';
    }
}
