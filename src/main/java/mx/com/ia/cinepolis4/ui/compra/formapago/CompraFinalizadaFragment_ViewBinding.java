/*
 * Attaches CompraFinalizadaFragment's view fields to the views of an inflated layout, and detaches
 * them again. The constructor looks up each id in source and assigns the result to the matching
 * field. unbind clears every one of those fields and can succeed only once per instance.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class CompraFinalizadaFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is what marks the bindings as already cleared.
     */
    private CompraFinalizadaFragment target;

    public CompraFinalizadaFragment_ViewBinding(CompraFinalizadaFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to have the given type. Otherwise it throws,
        // and the quoted field name identifies the missing or mismatched view in the error.
        target.btnVerDetalle = Utils.findRequiredViewAsType(source, R.id.btn_ver_detalle, "field 'btnVerDetalle'", Button.class);
        target.tvPelicula = Utils.findRequiredViewAsType(source, R.id.tv_pelicula, "field 'tvPelicula'", TextView.class);
        target.tvCinema = Utils.findRequiredViewAsType(source, R.id.tv_cinema, "field 'tvCinema'", TextView.class);
        target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'imgPoster'", ImageView.class);
        target.tvFechaFuncion = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvFechaFuncion'", TextView.class);
        target.tvHoraFuncion = Utils.findRequiredViewAsType(source, R.id.tv_hora, "field 'tvHoraFuncion'", TextView.class);
        target.tvBoletos = Utils.findRequiredViewAsType(source, R.id.tv_boletos, "field 'tvBoletos'", TextView.class);
        target.tvSala = Utils.findRequiredViewAsType(source, R.id.tv_sala, "field 'tvSala'", TextView.class);
        target.tvLabelAsientos = Utils.findRequiredViewAsType(source, R.id.tv_label_asientos, "field 'tvLabelAsientos'", TextView.class);
        target.tvAsientos = Utils.findRequiredViewAsType(source, R.id.tv_asientos, "field 'tvAsientos'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.code_qr, "field 'tvCode'", TextView.class);
        target.imgQR = Utils.findRequiredViewAsType(source, R.id.qr_code_imageview, "field 'imgQR'", ImageView.class);
        target.llQRContainer = Utils.findRequiredViewAsType(source, R.id.ll_qr_container, "field 'llQRContainer'", LinearLayout.class);
        target.tvDescripcionZonaEntrega = Utils.findRequiredViewAsType(source, R.id.description_zona_entrega, "field 'tvDescripcionZonaEntrega'", TextView.class);
        target.tvPlancMessage = Utils.findRequiredViewAsType(source, R.id.compra_finalizada_plan_c, "field 'tvPlancMessage'", TextView.class);
        target.btnTaxInvoicing = Utils.findRequiredViewAsType(source, R.id.btn_tax_invoicing, "field 'btnTaxInvoicing'", Button.class);
    }

    @Override
    public void unbind() {
        CompraFinalizadaFragment target = this.target;
        // A second unbind on the same instance throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after they are released. From
        // here on, the fragment must not touch these views.
        target.btnVerDetalle = null;
        target.tvPelicula = null;
        target.tvCinema = null;
        target.imgPoster = null;
        target.tvFechaFuncion = null;
        target.tvHoraFuncion = null;
        target.tvBoletos = null;
        target.tvSala = null;
        target.tvLabelAsientos = null;
        target.tvAsientos = null;
        target.tvCode = null;
        target.imgQR = null;
        target.llQRContainer = null;
        target.tvDescripcionZonaEntrega = null;
        target.tvPlancMessage = null;
        target.btnTaxInvoicing = null;
    }
}
