/*
 * Wires CinemasFragment's views for as long as the binding lives. The constructor looks up each
 * view and casts it into the matching fragment field. For the five clickable views it also keeps a
 * reference in its own field and installs a debouncing listener that forwards to target.onClick.
 * unbind reverses this: it nulls the fragment fields, then removes the listener from each stored
 * view, so exactly the views that got listeners are the ones cleared.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.textfield.TextInputLayout;

import mx.com.ia.cinepolis4.R;

/**
 * Binds the fragment's views and routes clicks on et_country, et_city, next, retry and et_complex
 * to onClick. Every view is required, so a missing id throws here.
 */
public class CinemasFragment_ViewBinding implements Unbinder {
    private CinemasFragment target;

    /**
     * Kept only so unbind can remove the listener later; there is one such field for each
     * clickable view.
     */
    private View view7f090132;

    private View view7f09012f;

    private View view7f090280;

    private View view7f0902c1;

    private View view7f090131;

    @UiThread
    public CinemasFragment_ViewBinding(final CinemasFragment target, View source) {
        this.target = target;

        // Reused local: each clickable view is found untyped and then checked by castView, so a
        // wrong widget type fails with the field name in the message.
        View view;
        view = Utils.findRequiredView(source, R.id.et_country, "field 'country' and method 'onClick'");
        target.country = Utils.castView(view, R.id.et_country, "field 'country'", EditText.class);
        view7f090132 = view;
        // DebouncingOnClickListener drops further clicks on the bound views until the main thread
        // has moved past the first one, so a fast double tap on next reaches onClick once.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Forwards the clicked view itself, so onClick can switch on its id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_city, "field 'city' and method 'onClick'");
        target.city = Utils.castView(view, R.id.et_city, "field 'city'", EditText.class);
        view7f09012f = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
        view7f090280 = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views with no click handler are only looked up and typed, with no stored reference.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onClick'");
        target.retry = Utils.castView(view, R.id.retry, "field 'retry'", Button.class);
        view7f0902c1 = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", LinearLayout.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.ilCountry = Utils.findRequiredViewAsType(source, R.id.input_layout_country, "field 'ilCountry'", TextInputLayout.class);
        target.ilCity = Utils.findRequiredViewAsType(source, R.id.input_layout_city, "field 'ilCity'", TextInputLayout.class);
        target.ilComplex = Utils.findRequiredViewAsType(source, R.id.input_layout_complex, "field 'ilComplex'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.et_complex, "field 'complex' and method 'onClick'");
        target.complex = Utils.castView(view, R.id.et_complex, "field 'complex'", EditText.class);
        view7f090131 = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final CinemasFragment target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the bound views.
        target.country = null;
        target.city = null;
        target.next = null;
        target.progressBar = null;
        target.retry = null;
        target.errorContainer = null;
        target.errorText = null;
        target.ilCountry = null;
        target.ilCity = null;
        target.ilComplex = null;
        target.complex = null;
        target.instructions = null;

        // Passing null through InstrumentationCallbacks removes each listener, and then the stored
        // view is released.
        InstrumentationCallbacks.setOnClickListenerCalled(view7f090132, null);
        view7f090132 = null;
        InstrumentationCallbacks.setOnClickListenerCalled(view7f09012f, null);
        view7f09012f = null;
        InstrumentationCallbacks.setOnClickListenerCalled(view7f090280, null);
        view7f090280 = null;
        InstrumentationCallbacks.setOnClickListenerCalled(view7f0902c1, null);
        view7f0902c1 = null;
        InstrumentationCallbacks.setOnClickListenerCalled(view7f090131, null);
        view7f090131 = null;
    }
}
