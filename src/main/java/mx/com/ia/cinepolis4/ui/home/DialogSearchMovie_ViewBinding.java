/*
 * Connects DialogSearchMovie's view fields to views found by id in the dialog's root view, and
 * routes taps on the clear icon to onClickClearSearch. The constructor does all the lookups at
 * once, and unbind undoes them so the dialog no longer holds those views.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import mx.com.ia.cinepolis4.R;

public class DialogSearchMovie_ViewBinding implements Unbinder {
    private DialogSearchMovie target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View view7f090190;

    public DialogSearchMovie_ViewBinding(DialogSearchMovie target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mInputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'mInputSearch'", EditText.class);
        // Looked up as a plain View first because it serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onClickClearSearch'");
        target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
        view7f090190 = view;
        // The debouncing listener drops taps that arrive too close together; it is registered
        // through InstrumentationCallbacks rather than by calling setOnClickListener directly.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClearSearch();
            }
        });
        target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
        target.mRecyclerViewRecentSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_recent_searchs, "field 'mRecyclerViewRecentSearch'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DialogSearchMovie target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mInputSearch = null;
        target.imgClear = null;
        target.mRecyclerViewSearch = null;
        target.mRecyclerViewRecentSearch = null;

        InstrumentationCallbacks.setOnClickListenerCalled(view7f090190, null);
        view7f090190 = null;
    }
}
