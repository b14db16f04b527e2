/*
 * Connects CompraFinalizadaFragment's view fields to the views in an inflated layout and later
 * releases them. The constructor looks up each field's view by its resource ID in the given root
 * view and assigns it to the fragment. unbind sets every one of those fields back to null and
 * drops the fragment reference. The object moves from bound to cleared only once, so a second
 * unbind fails.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class CompraFinalizadaFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private CompraFinalizadaFragment target;

    /**
     * Each lookup is required: if a view is missing from source or has the wrong type, it throws
     * an exception whose message uses the given field description, so the layout must contain
     * every listed ID.
     */
    public CompraFinalizadaFragment_ViewBinding(CompraFinalizadaFragment target, View source) {
        this.target = target;

        target.btnVerDetalle = Utils.findRequiredViewAsType(source, R.id.btn_ver_detalle, "field 'btnVerDetalle'", Button.class);
        target.tvTitulo = Utils.findRequiredViewAsType(source, R.id.tv_titulo, "field 'tvTitulo'", TextView.class);
        target.tvCinema = Utils.findRequiredViewAsType(source, R.id.tv_cinema, "field 'tvCinema'", TextView.class);
        target.tvTituloMovie = Utils.findRequiredViewAsType(source, R.id.tv_titulo_movie, "field 'tvTituloMovie'", TextView.class);
        target.llDetallePelicula = Utils.findRequiredViewAsType(source, R.id.ll_detalle, "field 'llDetallePelicula'", LinearLayout.class);
        target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'imgPoster'", ImageView.class);
        target.tvFechaFuncion = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvFechaFuncion'", TextView.class);
        target.tvHoraFuncion = Utils.findRequiredViewAsType(source, R.id.tv_hora, "field 'tvHoraFuncion'", TextView.class);
        target.tvBoletos = Utils.findRequiredViewAsType(source, R.id.tv_boletos, "field 'tvBoletos'", TextView.class);
        target.tvSala = Utils.findRequiredViewAsType(source, R.id.tv_sala, "field 'tvSala'", TextView.class);
        target.tvAsientos = Utils.findRequiredViewAsType(source, R.id.tv_asientos, "field 'tvAsientos'", TextView.class);
        target.tvMensajeTipoCompra = Utils.findRequiredViewAsType(source, R.id.ctv_mensaje_compra, "field 'tvMensajeTipoCompra'", TextView.class);
        target.ivTipoCompra = Utils.findRequiredViewAsType(source, R.id.iv_compra, "field 'ivTipoCompra'", ImageView.class);
        target.llQrBoletos = Utils.findRequiredViewAsType(source, R.id.ll_qr_boletos, "field 'llQrBoletos'", LinearLayout.class);
        target.tvLabelBoletos = Utils.findRequiredViewAsType(source, R.id.tv_label_boletos, "field 'tvLabelBoletos'", TextView.class);
        target.imgQRBoletos = Utils.findRequiredViewAsType(source, R.id.img_qr_boletos, "field 'imgQRBoletos'", ImageView.class);
        target.tvCodeBoletos = Utils.findRequiredViewAsType(source, R.id.tv_code_boletos, "field 'tvCodeBoletos'", TextView.class);
        target.llQrAlimentos = Utils.findRequiredViewAsType(source, R.id.ll_qr_alimentos, "field 'llQrAlimentos'", LinearLayout.class);
        target.tvLabelAlimentos = Utils.findRequiredViewAsType(source, R.id.tv_label_alimentos, "field 'tvLabelAlimentos'", TextView.class);
        target.imgQRAlimentos = Utils.findRequiredViewAsType(source, R.id.img_qr_alimentos, "field 'imgQRAlimentos'", ImageView.class);
        target.tvCodeAlimentos = Utils.findRequiredViewAsType(source, R.id.tv_code_alimentos, "field 'tvCodeAlimentos'", TextView.class);
        target.rlMensajeEntrega = Utils.findRequiredViewAsType(source, R.id.ll_mensaje_entrega, "field 'rlMensajeEntrega'", RelativeLayout.class);
        target.tvPlancMessage = Utils.findRequiredViewAsType(source, R.id.compra_finalizada_alimentos_plan_c, "field 'tvPlancMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        CompraFinalizadaFragment target = this.target;
        // A second call finds target already null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field stops the fragment from keeping references to views after they are
        // released; any field added to the constructor needs a matching line here.
        target.btnVerDetalle = null;
        target.tvTitulo = null;
        target.tvCinema = null;
        target.tvTituloMovie = null;
        target.llDetallePelicula = null;
        target.imgPoster = null;
        target.tvFechaFuncion = null;
        target.tvHoraFuncion = null;
        target.tvBoletos = null;
        target.tvSala = null;
        target.tvAsientos = null;
        target.tvMensajeTipoCompra = null;
        target.ivTipoCompra = null;
        target.llQrBoletos = null;
        target.tvLabelBoletos = null;
        target.imgQRBoletos = null;
        target.tvCodeBoletos = null;
        target.llQrAlimentos = null;
        target.tvLabelAlimentos = null;
        target.imgQRAlimentos = null;
        target.tvCodeAlimentos = null;
        target.rlMensajeEntrega = null;
        target.tvPlancMessage = null;
    }
}
