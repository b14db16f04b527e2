/*
 * Binds the views of a SynopsisFragment's inflated layout into the fragment's fields, and later
 * clears them. The constructor looks up each view id inside source and casts it to the expected
 * widget type; ButterKnife's findRequiredViewAsType throws if a view is absent, and the quoted
 * field names are used in that error message. unbind must run at most once per binding, because a
 * second call throws.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class SynopsisFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings have already been cleared.
   */
  private SynopsisFragment target;

  /**
   * Every field is assigned here, so the fragment can use its views right after this returns and
   * must not use them after unbind.
   */
  public SynopsisFragment_ViewBinding(SynopsisFragment target, View source) {
    this.target = target;

    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.genre = Utils.findRequiredViewAsType(source, R.id.genre, "field 'genre'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
    target.synopsis = Utils.findRequiredViewAsType(source, R.id.synopsis, "field 'synopsis'", TextView.class);
    target.castContainer = Utils.findRequiredViewAsType(source, R.id.cast_container, "field 'castContainer'", LinearLayout.class);
    target.castCard = Utils.findRequiredViewAsType(source, R.id.cast_card, "field 'castCard'", CardView.class);
    target.imgDuracion = Utils.findRequiredViewAsType(source, R.id.img_duracion, "field 'imgDuracion'", ImageView.class);
    target.imgGenero = Utils.findRequiredViewAsType(source, R.id.img_genero, "field 'imgGenero'", ImageView.class);
    target.mSeparador = Utils.findRequiredViewAsType(source, R.id.separador, "field 'mSeparador'", ImageView.class);
    target.tvFechaEstreno = Utils.findRequiredViewAsType(source, R.id.tv_fecha_estreno, "field 'tvFechaEstreno'", TextView.class);
    target.mCardSinopsis = Utils.findRequiredViewAsType(source, R.id.card_sinopsis, "field 'mCardSinopsis'", CardView.class);
  }

  @Override
  public void unbind() {
    SynopsisFragment target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes any later unbind call hit the check above.
    this.target = null;

    // Nulling each view field lets the fragment stop holding views from a layout that is being
    // torn down.
    target.duration = null;
    target.genre = null;
    target.rating = null;
    target.synopsis = null;
    target.castContainer = null;
    target.castCard = null;
    target.imgDuracion = null;
    target.imgGenero = null;
    target.mSeparador = null;
    target.tvFechaEstreno = null;
    target.mCardSinopsis = null;
  }
}
