/*
 * Binds the fragment's four annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup is required: a missing id or a view of another type
 * fails the binding instead of leaving a null field.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MisBoletosFragment_ViewBinding implements Unbinder {
    private MisBoletosFragment target;

    public MisBoletosFragment_ViewBinding(MisBoletosFragment target, View source) {
        this.target = target;

        target.mainContent = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mainContent'", RelativeLayout.class);
        target.mRecyclerBoletos = Utils.findRequiredViewAsType(source, R.id.rv_mis_boletos, "field 'mRecyclerBoletos'", RecyclerView.class);
        target.mMsgBoletos = Utils.findRequiredViewAsType(source, R.id.ll_no_hay_boletos, "field 'mMsgBoletos'", LinearLayout.class);
        target.mProgressBar= Utils.findRequiredViewAsType(source, R.id.mis_boletos_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MisBoletosFragment target = this.target;
        // A second unbind is rejected because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainContent = null;
        target.mRecyclerBoletos = null;
        target.mMsgBoletos = null;
        target.mProgressBar = null;
    }
}
