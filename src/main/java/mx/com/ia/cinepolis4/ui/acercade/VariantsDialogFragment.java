/*
 * Bottom sheet that lists build details: version name and code, two fixed base addresses, the app
 * header API value in a hidden row, and the Firebase instance token. Views are bound after
 * inflation in onViewCreated and filled at once. The close button dismisses the sheet.
 */
package mx.com.ia.cinepolis4.ui.acercade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.iid.FirebaseInstanceId;

import mx.com.ia.cinepolis.core.utils.NativeUtils;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.utils.Utils;

public class VariantsDialogFragment extends BottomSheetDialogFragment {

  @BindView(R.id.tv_version_name) TextView tvVersionName;
  @BindView(R.id.tv_version_code) TextView tvVersionCode;
  @BindView(R.id.tv_base_url) TextView tvBaseUrl;
  @BindView(R.id.tv_base_url_transaccional) TextView tvBaseUrlTransactional;
  @BindView(R.id.tv_api_key_label) TextView tvApiKeyLabel;
  @BindView(R.id.tv_api_key) TextView tvApiKey;
  @BindView(R.id.tv_fire_base_token) TextView tvFirebaseToken;
  @BindView(R.id.button_close) Button buttonClose;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.variants_dialog_fragment, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding happens here rather than in onCreateView and must come before the setText calls
    // below.
    ButterKnife.bind(this, view);
    tvVersionName.setText(Utils.getVersionNameApp(getContext()));
    // String.valueOf is needed because setText(int) would treat the number as a string resource
    // id.
    tvVersionCode.setText(String.valueOf(Utils.getVersionCodeApp(getContext())));
    tvBaseUrl.setText("https://eu-global-api.cinema.example");
    tvBaseUrlTransactional.setText("https://eu-global-api.cinema.example");
    // Label and value are hidden, yet the value below is still set, so showing the two views later
    // would display it.
    tvApiKeyLabel.setVisibility(View.GONE);
    tvApiKey.setVisibility(View.GONE);
    tvApiKey.setText(NativeUtils.getInstance().getAppHeaderApi());
    // getToken returns null until a token exists, so the fallback text is shown in that case.
    final String token = FirebaseInstanceId.getInstance().getToken();
    tvFirebaseToken.setText(token == null ? "Invalid token" : token);
    InstrumentationCallbacks.setOnClickListenerCalled(buttonClose, view1 -> {
        dismiss();
    });
  }
}
