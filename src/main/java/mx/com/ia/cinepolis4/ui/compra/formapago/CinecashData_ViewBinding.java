/*
 * ButterKnife binder for CinecashData. It assigns the email and password fields and routes email
 * text changes to onEmailChange. It also wires the previous and next buttons to onBack and onNext
 * through debounced click listeners. The views and the watcher are kept in fields so that unbind
 * can detach exactly what the constructor attached.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.widgets.CinepolisEditText;

public class CinecashData_ViewBinding implements Unbinder {
    private CinecashData target;

    private View view2131296547;
    /**
     * Kept so unbind can remove this specific watcher instead of leaving it on the email field.
     */
    private TextWatcher view2131296547TextWatcher;
    private View view2131296390;
    private View view2131296389;

    public CinecashData_ViewBinding(final CinecashData target, View source) {
        this.target = target;

        View view;
        // Looked up once as a plain View, because the same view is used both as the email field
        // and as the source of text-change callbacks.
        view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onEmailChange'");
        target.email = Utils.castView(view, R.id.email, "field 'email'", CinepolisEditText.class);
        view2131296547 = view;
        view2131296547TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only onTextChanged is forwarded. castParam converts the CharSequence to the
                // Editable that onEmailChange declares.
                target.onEmailChange(Utils.castParam(s, "onTextChanged", 0, "onEmailChange", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296547TextWatcher);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", CinepolisEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onBack'");
        // The listener is set through the instrumentation callback, and the view is remembered so
        // unbind can clear its listener. DebouncingOnClickListener drops rapid repeat clicks.
        InstrumentationCallbacks.setOnClickListenerCalled(view2131296390 = view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
        InstrumentationCallbacks.setOnClickListenerCalled(view2131296389 = view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
    }

    /**
     * Reverses every binding: it nulls the fields, removes the text watcher and sets both click
     * listeners to null. A second call throws because target is already cleared.
     */
    @Override
    public void unbind() {
        CinecashData target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.email = null;
        target.password = null;

        ((TextView) view2131296547).removeTextChangedListener(view2131296547TextWatcher);
        view2131296547TextWatcher = null;
        view2131296547 = null;

        InstrumentationCallbacks.setOnClickListenerCalled(view2131296390, null);
        view2131296390 = null;
        InstrumentationCallbacks.setOnClickListenerCalled(view2131296389, null);
        view2131296389 = null;
    }
}
