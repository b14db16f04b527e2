/*
 * Fills HomeActivityMVP's view fields from its layout by id and clears them again in unbind. Each
 * lookup is required, so a layout that lacks any of these ids fails at bind time instead of
 * leaving a null field. The fields fall into groups: the toolbar, filter label, pager and bottom
 * navigation; the expandable cinema and filter panels with their lists and containers; the
 * language header and list; and one more filter item with its name label.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.widgets.CinepolisViewPager;

public class HomeActivityMVP_ViewBinding implements Unbinder {
    private HomeActivityMVP target;

    public HomeActivityMVP_ViewBinding(HomeActivityMVP target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivityMVP_ViewBinding(HomeActivityMVP target, View source) {
        this.target = target;

        // Each lookup passes a field description, which appears in the exception message when the
        // id is missing.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CinepolisViewPager.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);

        target.elCinemas = Utils.findRequiredViewAsType(source, R.id.expandableLayout_cinemas, "field 'elCinemas'", ExpandableLinearLayout.class);
        target.rvCinemas = Utils.findRequiredViewAsType(source, R.id.rv_cinemas, "field 'rvCinemas'", RecyclerView.class);
        // The two containers are bound as plain View, with no cast to a narrower type.
        target.cinemasContainer = Utils.findRequiredView(source, R.id.cinemas_container, "field 'cinemasContainer'");
        target.elFiltros = Utils.findRequiredViewAsType(source, R.id.expandableLayout_filtros, "field 'elFiltros'", ExpandableLinearLayout.class);
        target.rvFiltros = Utils.findRequiredViewAsType(source, R.id.rv_filtros, "field 'rvFiltros'", RecyclerView.class);
        target.filtrosContainer = Utils.findRequiredView(source, R.id.filtros_container, "field 'filtrosContainer'");

        target.tvLanguagesHeader = Utils.findRequiredViewAsType(source, R.id.filter_item_header_languages, "field 'tvLanguagesHeader'", TextView.class);
        target.rvLanguages = Utils.findRequiredViewAsType(source, R.id.filter_item_languages, "field 'rvLanguages'", RecyclerView.class);

        target.tvNameCIndependiente = Utils.findRequiredViewAsType(source, R.id.name_c_independiente, "field 'tvNameCIndependiente'", TextView.class);
        target.llFilterItemCIndependiente = Utils.findRequiredViewAsType(source, R.id.filter_item_c_independiente, "field 'llFilterItemCIndependiente'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeActivityMVP target = this.target;
        // Throws if unbind already ran, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the target first means this binding holds no reference to the activity
        // afterwards.
        this.target = null;

        target.toolbar = null;
        target.filter = null;
        target.viewPager = null;
        target.bottomNavigationView = null;

        target.elCinemas = null;
        target.rvCinemas = null;
        target.cinemasContainer = null;
        target.elFiltros = null;
        target.rvFiltros = null;
        target.filtrosContainer = null;

        target.tvLanguagesHeader = null;
        target.rvLanguages = null;

        target.tvNameCIndependiente = null;
        target.llFilterItemCIndependiente = null;
    }
}
