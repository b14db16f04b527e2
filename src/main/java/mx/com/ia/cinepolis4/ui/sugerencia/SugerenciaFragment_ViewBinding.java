/*
 * Looks up the ten annotated views of SugerenciaFragment by id in the source view, assigns them to
 * its fields, and nulls them again on unbind. Each lookup throws, naming the field, if the id is
 * absent or the view has another type.
 */
package mx.com.ia.cinepolis4.ui.sugerencia;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class SugerenciaFragment_ViewBinding implements Unbinder {
  private SugerenciaFragment target;

  public SugerenciaFragment_ViewBinding(SugerenciaFragment target, View source) {
    // Keeps the fragment so that unbind can clear the same fields later.
    this.target = target;

    target.goToMenu = Utils.findRequiredViewAsType(source, R.id.goToMenu, "field 'goToMenu'", Button.class);
    target.buyTickets = Utils.findRequiredViewAsType(source, R.id.buyTickets, "field 'buyTickets'", Button.class);
    target.tv_movie_name = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    target.tv_cinema_name = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tv_cinema_name'", TextView.class);
    target.img_poster_movie = Utils.findRequiredViewAsType(source, R.id.img_poster_movie, "field 'img_poster_movie'", ImageView.class);
    target.img_sug_alimento = Utils.findRequiredViewAsType(source, R.id.img_sug_alimento, "field 'img_sug_alimento'", ImageView.class);
    target.tv_datetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tv_datetime'", TextView.class);
    target.tv_showticketsn = Utils.findRequiredViewAsType(source, R.id.tv_showticketsn, "field 'tv_showticketsn'", TextView.class);
    target.tv_showtime = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tv_showtime'", TextView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
  }

  @Override
  public void unbind() {
    SugerenciaFragment target = this.target;
    // A null target means unbind already ran; target is cleared before the fields, so a second
    // call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goToMenu = null;
    target.buyTickets = null;
    target.tv_movie_name = null;
    target.tv_cinema_name = null;
    target.img_poster_movie = null;
    target.img_sug_alimento = null;
    target.tv_datetime = null;
    target.tv_showticketsn = null;
    target.tv_showtime = null;
    target.tvScreen = null;
  }
}
