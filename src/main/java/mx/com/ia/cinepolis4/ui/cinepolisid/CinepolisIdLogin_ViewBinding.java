/*
 * Connects the sign-in fragment to its layout. The email, password and forgot-password fields are
 * looked up by id, failing if missing or of the wrong type. The sign_in view gets a debounced
 * click listener, set through the instrumentation wrapper, that calls singIn. unbind reverses this
 * and may run only once.
 */
package mx.com.ia.cinepolis4.ui.cinepolisid;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import mx.com.ia.cinepolis4.R;

public class CinepolisIdLogin_ViewBinding implements Unbinder {
  private CinepolisIdLogin target;

  private View viewSingIn;

  @UiThread
  public CinepolisIdLogin_ViewBinding(final CinepolisIdLogin target, View source) {
    this.target = target;

    View view;
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mTvForgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'mTvForgotPassword'", TextView.class);
    // The sign-in view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.sing_in, "method 'singIn'");
    viewSingIn = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singIn();
      }
    });
  }

  @Override
  public void unbind() {
    CinepolisIdLogin target = this.target;
    // Throws on a second unbind, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mPassword = null;
    target.mTvForgotPassword = null;

      // Setting a null listener stops later clicks from reaching the released fragment.
      InstrumentationCallbacks.setOnClickListenerCalled(viewSingIn, null);
    viewSingIn = null;
  }
}
