/*
 * Binds the five view fields of CitiesDialog to views looked up by id in a root view, and nulls
 * them again in unbind. It is the helper that ButterKnife.bind in CitiesDialog uses.
 */
package mx.com.ia.cinepolis4.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class CitiesDialog_ViewBinding implements Unbinder {
  private CitiesDialog target;

  @UiThread
  public CitiesDialog_ViewBinding(CitiesDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type, and the
    // quoted field name appears in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCitiesList = Utils.findRequiredViewAsType(source, R.id.cities_list, "field 'mCitiesList'", ListView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.tvEmptyState = Utils.findRequiredViewAsType(source, R.id.cities_empty_state, "field 'tvEmptyState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitiesDialog target = this.target;
    // Unbinding works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mToolbar = null;
    target.mCitiesList = null;
    target.mSearchView = null;
    target.tvEmptyState = null;
  }
}
