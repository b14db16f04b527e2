/*
 * Binds the language row holder's icon and name views by id when a row is created and clears them
 * on unbind. A missing view or a wrong view type makes the lookup fail. unbind may run only once
 * per binding.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ItemLanguagesAdapter$itemViewHolder_ViewBinding implements Unbinder {
    private ItemLanguagesAdapter.itemViewHolder target;

    public ItemLanguagesAdapter$itemViewHolder_ViewBinding(ItemLanguagesAdapter.itemViewHolder target, View source) {
        this.target = target;
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    }

    @Override
    public void unbind() {
        ItemLanguagesAdapter.itemViewHolder target = this.target;
        // A repeated unbind finds target already null and throws "Bindings already cleared."
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIcon = null;
        target.mName = null;
    }
}
