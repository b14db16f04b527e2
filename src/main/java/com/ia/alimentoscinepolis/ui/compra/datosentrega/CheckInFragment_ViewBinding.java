/*
 * Connects CheckInFragment's view fields to the inflated layout for ButterKnife. The constructor
 * looks up each id in the source view and assigns the result to the matching field, and unbind
 * clears those fields again. Each binding can be unbound only once.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class CheckInFragment_ViewBinding implements Unbinder {
  private CheckInFragment target;

  public CheckInFragment_ViewBinding(CheckInFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.tvTitulo = Utils.findRequiredViewAsType(source, R.id.tv_titulo, "field 'tvTitulo'", TextView.class);
    target.tvCinema = Utils.findRequiredViewAsType(source, R.id.tv_cinema, "field 'tvCinema'", TextView.class);
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'imgPoster'", ImageView.class);
    target.tvFechaFuncion = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvFechaFuncion'", TextView.class);
    target.tvHoraFuncion = Utils.findRequiredViewAsType(source, R.id.tv_hora, "field 'tvHoraFuncion'", TextView.class);
    target.tvSala = Utils.findRequiredViewAsType(source, R.id.tv_sala, "field 'tvSala'", TextView.class);
    target.tvAsientos = Utils.findRequiredViewAsType(source, R.id.tv_asientos, "field 'tvAsientos'", TextView.class);
    target.tvCheckInQuestion = Utils.findRequiredViewAsType(source, R.id.tv_checkin_question, "field 'tvCheckInQuestion'", TextView.class);
    target.btnSi = Utils.findRequiredViewAsType(source, R.id.btn_en_cine, "field 'btnSi'", Button.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_aun_no, "field 'btnNo'", Button.class);
  }

  @Override
  public void unbind() {
    CheckInFragment target = this.target;
    // A second unbind finds target already null and throws, which enforces the single-unbind rule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so the binding refuses reuse from this point
    // on.
    this.target = null;

    // Setting every field to null drops the fragment's references to the views, so the fragment no
    // longer holds on to a destroyed view hierarchy.
    target.tvTitulo = null;
    target.tvCinema = null;
    target.imgPoster = null;
    target.tvFechaFuncion = null;
    target.tvHoraFuncion = null;
    target.tvSala = null;
    target.tvAsientos = null;
    target.tvCheckInQuestion = null;
    target.btnSi = null;
    target.btnNo = null;
  }
}
