/*
 * Hosts one fragment container: the getLayout, getContainer and getInitialFragment overrides tell
 * the base activity which layout, container id and first fragment to use. The first fragment
 * depends on a stored token, giving the login screen when it is missing and the balance screen
 * otherwise. onCreate sets the toolbar title and up icon and turns system bar insets into margins
 * on the main layout, and the up button walks the fragment back stack before leaving the activity.
 */
package mx.com.ia.cinepolis4.ui.cinecash;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdLogin;

public class CineCashActivity extends BaseActivityNoMVP {

  private ActionBar actionBar;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setUpToolBar();
    // Applies system bar insets as margins, e.g. a 24px status bar and 48px navigation bar give
    // topMargin 24 and bottomMargin 48; returning CONSUMED stops the insets from also reaching
    // child views.
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (view, windowInsets) -> {
      Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
      ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      mlp.leftMargin = insets.left;
      mlp.bottomMargin = insets.bottom;
      mlp.rightMargin = insets.right;
      mlp.topMargin = insets.top;
      view.setLayoutParams(mlp);
      return WindowInsetsCompat.CONSUMED;
    });
  }

  /**
   * initialize toolbar, title and back indicator
   */
  private void setUpToolBar() {
    // toolbar
    actionBar = getSupportActionBar();
    // getSupportActionBar returns null when the theme has no action bar, and the toolbar setup is
    // then skipped.
    if (actionBar != null) {
      actionBar.setTitle(getString(R.string.payment_method_label_cinecash));
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
    }
  }

  @Override
  protected int getContainer() {
    return R.id.container;
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_container_generic;
  }

  @Override
  protected Fragment getInitialFragment() {
    // A missing token and an empty one both count as not logged in.
    String idUserCine = preferences.getString("clubcinepolisid.token", "");
    if(TextUtils.isEmpty(idUserCine)) {
      return new CinepolisIdLogin();
    } else {
      return CineCashFragment.newInstance();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      FragmentManager fm = getSupportFragmentManager();
      // Up pops one fragment while any are stacked, such as a screen pushed from login; with none
      // left it behaves like back.
      if (fm.getBackStackEntryCount() > 0) {
        fm.popBackStack();
      } else {
        onBackPressed();
      }
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

}
