/*
 * Finds the fragment's app bar, image slider, pager indicator, pull-to-refresh layout, content
 * container and error views inside its inflated root, and stores them in its fields. unbind sets
 * every field back to null. The constructor is marked for the UI thread and expects the complete
 * layout, and unbind may be called only once.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.appbar.AppBarLayout;

import mx.com.ia.cinepolis4.R;

public class PeliculasFragments_ViewBinding implements Unbinder {
  private PeliculasFragments target;

  @UiThread
  public PeliculasFragments_ViewBinding(PeliculasFragments target, View source) {
    this.target = target;

    // The app bar is looked up as optional, so a layout without that id leaves the field null
    // instead of failing. Code using appBarLayout must therefore allow for null.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // Every remaining lookup is required and throws if its id is absent or the view has a
    // different type.
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mSlider'", SliderLayout.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'mPagerIndicator'", PagerIndicator.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mainContainer'", FrameLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'btnRetry'", Button.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeliculasFragments target = this.target;
    // A second unbind finds the target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the fragment from holding views once they are unbound. Any later
    // use of them sees null.
    target.appBarLayout = null;
    target.mSlider = null;
    target.mPagerIndicator = null;
    target.swipeRefresh = null;
    target.mainContainer = null;
    target.errorText = null;
    target.btnRetry = null;
    target.errorContainer = null;
  }
}
