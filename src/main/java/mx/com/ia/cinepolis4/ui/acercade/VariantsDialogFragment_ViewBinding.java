/*
 * Connects VariantsDialogFragment's annotated fields to views in the sheet layout. The constructor
 * looks up all eight views by id and assigns them to the fragment, and unbind nulls them again. A
 * binding can be cleared only once, and every listed view must exist in the layout with the stated
 * type.
 */
package mx.com.ia.cinepolis4.ui.acercade;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class VariantsDialogFragment_ViewBinding implements Unbinder {
  private VariantsDialogFragment target;

  public VariantsDialogFragment_ViewBinding(VariantsDialogFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted field name appears in
    // that error.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    target.tvBaseUrl = Utils.findRequiredViewAsType(source, R.id.tv_base_url, "field 'tvBaseUrl'", TextView.class);
    target.tvBaseUrlTransactional = Utils.findRequiredViewAsType(source, R.id.tv_base_url_transaccional, "field 'tvBaseUrlTransactional'", TextView.class);
    target.tvApiKeyLabel = Utils.findRequiredViewAsType(source, R.id.tv_api_key_label, "field 'tvApiKeyLabel'", TextView.class);
    target.tvApiKey = Utils.findRequiredViewAsType(source, R.id.tv_api_key, "field 'tvApiKey'", TextView.class);
    target.tvFirebaseToken = Utils.findRequiredViewAsType(source, R.id.tv_fire_base_token, "field 'tvFirebaseToken'", TextView.class);
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'buttonClose'", Button.class);
  }

  @Override
  public void unbind() {
    VariantsDialogFragment target = this.target;
    // Guards against a second unbind, which throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what marks this binding as used up for the check above.
    this.target = null;

    target.tvVersionName = null;
    target.tvVersionCode = null;
    target.tvBaseUrl = null;
    target.tvBaseUrlTransactional = null;
    target.tvApiKeyLabel = null;
    target.tvApiKey = null;
    target.tvFirebaseToken = null;
    target.buttonClose = null;
  }
}
