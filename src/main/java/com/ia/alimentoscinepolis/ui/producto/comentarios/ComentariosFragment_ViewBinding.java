/*
 * Connects the four view fields of ComentariosFragment to views inside a given root. The
 * constructor looks up each id with findRequiredViewAsType, which fails if that view is missing or
 * has another type, and the field name in each message identifies the failing binding. unbind
 * nulls every field and drops its own target reference, so the fragment no longer holds those
 * views.
 */
package com.ia.alimentoscinepolis.ui.producto.comentarios;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ia.alimentoscinepolis.R;

public class ComentariosFragment_ViewBinding implements Unbinder {
  private ComentariosFragment target;

  public ComentariosFragment_ViewBinding(ComentariosFragment target, View source) {
    this.target = target;

    target.etComentarios = Utils.findRequiredViewAsType(source, R.id.et_comentario, "field 'etComentarios'", EditText.class);
    target.btnAgregar = Utils.findRequiredViewAsType(source, R.id.btn_agregar, "field 'btnAgregar'", Button.class);
    target.tvTotalCharacters = Utils.findRequiredViewAsType(source, R.id.tv_total_characters, "field 'tvTotalCharacters'", TextView.class);
    target.inputLayoutComentarios = Utils.findRequiredViewAsType(source, R.id.input_layout_comentarios, "field 'inputLayoutComentarios'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ComentariosFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the check above.
    this.target = null;

    target.etComentarios = null;
    target.btnAgregar = null;
    target.tvTotalCharacters = null;
    target.inputLayoutComentarios = null;
  }
}
