/*
 * Turns clicks on a view into a LiveData that is set to true, passing on at most the first click
 * in each one-second window and printing any stream error.
 */
package com.ia.alimentoscinepolis.utils;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

public class EventsManager {
    public static LiveData<Boolean> clickEvent(View view) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> result.setValue(true), Throwable::printStackTrace);
        return result;
    }
}
