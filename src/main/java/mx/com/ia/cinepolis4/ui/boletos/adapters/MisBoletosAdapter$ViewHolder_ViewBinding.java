/*
 * Connects a MisBoletosAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * up five views by id in the source view and stores them in the holder's fields, and unbind later
 * sets those same fields to null so the holder stops referencing the row's views.
 */
package mx.com.ia.cinepolis4.ui.boletos.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MisBoletosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MisBoletosAdapter.ViewHolder target;

  public MisBoletosAdapter$ViewHolder_ViewBinding(MisBoletosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.cover_imageview, "field 'coverImageView'", ImageView.class);
    target.movieTitleTexView = Utils.findRequiredViewAsType(source, R.id.movie_title_textview, "field 'movieTitleTexView'", TextView.class);
    target.complexNameTextView = Utils.findRequiredViewAsType(source, R.id.complex_name_textview, "field 'complexNameTextView'", TextView.class);
    target.confirmationCodeTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_code_textview, "field 'confirmationCodeTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_textview, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MisBoletosAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails here, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImageView = null;
    target.movieTitleTexView = null;
    target.complexNameTextView = null;
    target.confirmationCodeTextView = null;
    target.dateTextView = null;
  }
}
