/*
 * Looks up the nine annotated views of SugerenciaComboLunesFragment by id in the source view,
 * assigns them to its fields, and clears them again on unbind. findRequiredViewAsType throws if a
 * view is missing or has another type, naming the field in the message.
 */
package mx.com.ia.cinepolis4.ui.sugerencia;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class SugerenciaComboLunesFragment_ViewBinding implements Unbinder {
  private SugerenciaComboLunesFragment target;

  public SugerenciaComboLunesFragment_ViewBinding(SugerenciaComboLunesFragment target, View source) {
    // Keeps the fragment so that unbind can clear the same fields later.
    this.target = target;

    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'tvMovieName'", TextView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.cinema_name, "field 'tvCinemaName'", TextView.class);
    target.tvdateTime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'tvdateTime'", TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.showtime, "field 'tvShowTime'", TextView.class);
    target.tvSecreen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'tvSecreen'", TextView.class);
    target.tvShowTickets = Utils.findRequiredViewAsType(source, R.id.show_tickets, "field 'tvShowTickets'", TextView.class);
    target.ivPosterMovie = Utils.findRequiredViewAsType(source, R.id.poster_movie, "field 'ivPosterMovie'", ImageView.class);
    target.ivSuggestionComboLunes = Utils.findRequiredViewAsType(source, R.id.suggestion_combo_lunes, "field 'ivSuggestionComboLunes'", ImageView.class);
    target.btnComboLunes = Utils.findRequiredViewAsType(source, R.id.go_combo_lunes, "field 'btnComboLunes'", Button.class);
  }

  @Override
  public void unbind() {
    SugerenciaComboLunesFragment target = this.target;
    // A null target means unbind already ran; it clears target before the fields, so unbind can
    // run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMovieName = null;
    target.tvCinemaName = null;
    target.tvdateTime = null;
    target.tvShowTime = null;
    target.tvSecreen = null;
    target.tvShowTickets = null;
    target.ivPosterMovie = null;
    target.ivSuggestionComboLunes = null;
    target.btnComboLunes = null;
  }
}
