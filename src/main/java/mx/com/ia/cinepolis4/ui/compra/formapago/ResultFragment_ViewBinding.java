/*
 * Connects ResultFragment's view fields to the views in its inflated layout and later releases
 * them. The constructor looks up each view by id as a required view of the expected type, so a
 * missing or mistyped view fails at bind time. unbind nulls every field and can run only once per
 * binding.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ResultFragment_ViewBinding implements Unbinder {
  private ResultFragment target;

  /**
   * source is the fragment's root view; each lookup assigns the found view straight into the
   * fragment's package-visible field.
   */
  public ResultFragment_ViewBinding(ResultFragment target, View source) {
    this.target = target;

    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster_movie, "field 'imgPoster'", ImageView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", TextView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", TextView.class);
    target.tvFuncion = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvFuncion'", TextView.class);
    target.tvAsientos = Utils.findRequiredViewAsType(source, R.id.tv_asientos, "field 'tvAsientos'", TextView.class);
    target.tvBoletos = Utils.findRequiredViewAsType(source, R.id.tv_boletos, "field 'tvBoletos'", TextView.class);
    target.tvPrecios = Utils.findRequiredViewAsType(source, R.id.tv_precios, "field 'tvPrecios'", TextView.class);
    target.tvConfirmationNumber = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_number, "field 'tvConfirmationNumber'", TextView.class);
    target.btnFinalizar = Utils.findRequiredViewAsType(source, R.id.btn_end, "field 'btnFinalizar'", Button.class);
  }

  @Override
  public void unbind() {
    ResultFragment target = this.target;
    // A second unbind finds target already null and throws, which keeps the fields from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, and then the fragment's view fields, so neither
    // one keeps the views alive.
    this.target = null;

    target.imgPoster = null;
    target.tvMovieName = null;
    target.tvCinemaName = null;
    target.tvFuncion = null;
    target.tvAsientos = null;
    target.tvBoletos = null;
    target.tvPrecios = null;
    target.tvConfirmationNumber = null;
    target.btnFinalizar = null;
  }
}
