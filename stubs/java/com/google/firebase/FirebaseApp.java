// Stand-in for Firebase (analytics, crash reports, push): Robolectric does not start the content
// provider that initialises the real one before the application, and these services are not
// served here. This keeps the calls the app makes and sends nothing anywhere.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
