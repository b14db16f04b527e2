/*
 * Hosts the configuration screen: the base class shows the generic container layout and puts the
 * fragment from getInitialFragment into the container id. onCreate sets the title and back icon,
 * then turns system bar insets into margins on the main layout. A location permission result
 * carrying this class's request code is saved as a boolean preference.
 */
package mx.com.ia.cinepolis4.ui.configuracion;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

public class ConfiguracionActivity extends BaseActivityNoMVP {

  /**
   * Only results carrying this code are stored by onRequestPermissionsResult.
   */
  public static final int LOCATION_PERMISSION_REQUEST_CODE = 1001;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleActionBar(getString(R.string.configuracion));
    showNavigationIconBack();
    // Copies each system bar inset into the matching margin, so content sits clear of the status
    // and navigation bars.
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), new OnApplyWindowInsetsListener() {
      @NonNull @Override public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Utiliza systemBarInsets.top, systemBarInsets.bottom, etc. para asignar espacio en la vista
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        mlp.leftMargin = systemBarInsets.left;
        mlp.bottomMargin = systemBarInsets.bottom;
        mlp.rightMargin = systemBarInsets.right;
        mlp.topMargin = systemBarInsets.top;
        v.setLayoutParams(mlp);

        // Returning CONSUMED stops these insets from being dispatched further to child views.
        return WindowInsetsCompat.CONSUMED;
      }
    });
  }

  @Override protected Fragment getInitialFragment() {
    return ConfiguracionFragment.newINstance();
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // an interrupted request delivers empty results
    if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0) {
      // Only the first permission's outcome is recorded, as true when granted.
      preferences.saveBoolean("permission_granted", (grantResults[0] == PackageManager.PERMISSION_GRANTED));
    }
  }

  @Override protected int getContainer() {
    return R.id.container;
  }

  @Override protected int getLayout() {
    return R.layout.activity_container_generic;
  }

}
