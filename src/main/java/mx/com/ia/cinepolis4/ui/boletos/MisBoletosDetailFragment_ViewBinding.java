/*
 * Connects each view field of MisBoletosDetailFragment to its view in the inflated layout, and
 * releases them again later. The constructor looks up every id under the source view and assigns
 * the result to the matching field. unbind nulls all those fields and works only once per binding,
 * so the fragment keeps no view references after its view is gone. A new bound field in the
 * fragment needs both a lookup here and a matching null in unbind.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MisBoletosDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set in the constructor and cleared by unbind, which uses it to detect a
   * second call.
   */
  private MisBoletosDetailFragment target;

  /**
   * source is the root view the fragment inflated; each id below must exist under it with the
   * declared type.
   */
  public MisBoletosDetailFragment_ViewBinding(MisBoletosDetailFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing
    // view, or one of another type, makes the call fail, and the quoted field text names the field
    // in that error.
    target.llDetallePedido = Utils.findRequiredViewAsType(source, R.id.ll_detalle_pedido, "field 'llDetallePedido'", LinearLayout.class);
    target.llDetalleBoleto = Utils.findRequiredViewAsType(source, R.id.ll_detalle_boleto, "field 'llDetalleBoleto'", LinearLayout.class);
    target.mMovieCoverImageView = Utils.findRequiredViewAsType(source, R.id.movie_cover, "field 'mMovieCoverImageView'", ImageView.class);
    target.mMovieTitleTextView = Utils.findRequiredViewAsType(source, R.id.movie_title, "field 'mMovieTitleTextView'", TextView.class);
    target.mComplexNameTextView = Utils.findRequiredViewAsType(source, R.id.complex_name, "field 'mComplexNameTextView'", TextView.class);
    target.mDateValueTextView = Utils.findRequiredViewAsType(source, R.id.date_value, "field 'mDateValueTextView'", TextView.class);
    target.mFunctionTimeTextView = Utils.findRequiredViewAsType(source, R.id.function_time, "field 'mFunctionTimeTextView'", TextView.class);
    target.mTicketsValueTextView = Utils.findRequiredViewAsType(source, R.id.tickets_value, "field 'mTicketsValueTextView'", TextView.class);
    // The seat label and seat value are bound separately because updateTicket hides both when
    // there are no seats.
    target.tvSeatsLabel = Utils.findRequiredViewAsType(source, R.id.seats, "field 'tvSeatsLabel'", TextView.class);
    target.mSeatsValueTextView = Utils.findRequiredViewAsType(source, R.id.seats_value, "field 'mSeatsValueTextView'", TextView.class);
    target.mScreenValueTextView = Utils.findRequiredViewAsType(source, R.id.screen_value, "field 'mScreenValueTextView'", TextView.class);
    target.llQrBoletos = Utils.findRequiredViewAsType(source, R.id.ll_qr_boletos, "field 'llQrBoletos'", LinearLayout.class);
    target.tvLabelBoletos = Utils.findRequiredViewAsType(source, R.id.tv_label_boletos, "field 'tvLabelBoletos'", TextView.class);
    target.mImgQRBoletos = Utils.findRequiredViewAsType(source, R.id.img_qr_boletos, "field 'mImgQRBoletos'", ImageView.class);
    target.tvCodeBoletos = Utils.findRequiredViewAsType(source, R.id.tv_code_boletos, "field 'tvCodeBoletos'", TextView.class);
    target.llQrAlimentos = Utils.findRequiredViewAsType(source, R.id.ll_qr_alimentos, "field 'llQrAlimentos'", LinearLayout.class);
    target.tvDescripcionZonaEntrega = Utils.findRequiredViewAsType(source, R.id.description_zona_entrega, "field 'tvDescripcionZonaEntrega'", TextView.class);
    target.llTransactionAlimentos = Utils.findRequiredViewAsType(source, R.id.label_transactio_transaction_alimentos, "field 'llTransactionAlimentos'", LinearLayout.class);
    target.mInformationContainer = Utils.findRequiredViewAsType(source, R.id.ll_datos_facturacion, "field 'mInformationContainer'", LinearLayout.class);
    target.mCine = Utils.findRequiredViewAsType(source, R.id.cine, "field 'mCine'", TextView.class);
    target.mTransaction = Utils.findRequiredViewAsType(source, R.id.transaction_boletos, "field 'mTransaction'", TextView.class);
    // The total text and its surrounding row, bound near the end, are separate views so that
    // updateTicket can hide the row on its own.
    target.tvTransactionTotal = Utils.findRequiredViewAsType(source, R.id.transaction_total, "field 'tvTransactionTotal'", TextView.class);
    // The extra payment card and its rows are bound in the same way as the ticket views.
    target.llDetalleZenroren = Utils.findRequiredViewAsType(source, R.id.ll_detalle_zenroren, "field 'llDetalleZenroren'", LinearLayout.class);
    target.cvPagoZenroren = Utils.findRequiredViewAsType(source, R.id.cv_pago_zenroren, "field 'cvPagoZenroren'", CardView.class);
    target.llZenroren = Utils.findRequiredViewAsType(source, R.id.ll_pago_zenroren, "field 'llZenroren'", LinearLayout.class);
    target.tvNumeroPedido = Utils.findRequiredViewAsType(source, R.id.tv_numero_pedido, "field 'tvNumeroPedido'", TextView.class);
    target.tvTarjetahabiente = Utils.findRequiredViewAsType(source, R.id.tv_tarjetahabiente, "field 'tvTarjetahabiente'", TextView.class);
    target.tvTarjetaBancaria = Utils.findRequiredViewAsType(source, R.id.tv_tarjeta_bancaria, "field 'tvTarjetaBancaria'", TextView.class);
    target.tvFechaHora = Utils.findRequiredViewAsType(source, R.id.tv_fecha_hora, "field 'tvFechaHora'", TextView.class);
    target.tvImporte = Utils.findRequiredViewAsType(source, R.id.tv_importe, "field 'tvImporte'", TextView.class);
    // The reservation container and the plan C message view are the ones showReserveTitle and
    // showPlancMessage toggle.
    target.llQRContainer = Utils.findRequiredViewAsType(source, R.id.ll_qr_container, "field 'llQRContainer'", LinearLayout.class);
    target.tvPlancMessage = Utils.findRequiredViewAsType(source, R.id.tv_plan_c, "field 'tvPlancMessage'", TextView.class);
    target.llLabelTransactionTotal = Utils.findRequiredViewAsType(source, R.id.label_transaction_total, "field 'llLabelTransactionTotal'", LinearLayout.class);
    target.scrollViewContainer = Utils.findRequiredViewAsType(source, R.id.fragment_detalle_pedido_scroll_view_contenido, "field 'scrollViewContainer'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MisBoletosDetailFragment target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer references the fragment.
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, so none of them keeps
    // a view alive after unbinding.
    target.llDetallePedido = null;
    target.llDetalleBoleto = null;
    target.mMovieCoverImageView = null;
    target.mMovieTitleTextView = null;
    target.mComplexNameTextView = null;
    target.mDateValueTextView = null;
    target.mFunctionTimeTextView = null;
    target.mTicketsValueTextView = null;
    target.tvSeatsLabel = null;
    target.mSeatsValueTextView = null;
    target.mScreenValueTextView = null;
    target.llQrBoletos = null;
    target.tvLabelBoletos = null;
    target.mImgQRBoletos = null;
    target.tvCodeBoletos = null;
    target.llQrAlimentos = null;
    target.tvDescripcionZonaEntrega = null;
    target.llTransactionAlimentos = null;
    target.mInformationContainer = null;
    target.mCine = null;
    target.mTransaction = null;
    target.tvTransactionTotal = null;
    target.llDetalleZenroren = null;
    target.cvPagoZenroren = null;
    target.llZenroren = null;
    target.tvNumeroPedido = null;
    target.tvTarjetahabiente = null;
    target.tvTarjetaBancaria = null;
    target.tvFechaHora = null;
    target.tvImporte = null;
    target.llQRContainer = null;
    target.tvPlancMessage = null;
    target.llLabelTransactionTotal = null;
    // From here on all the fragment's view fields are null, so code that touches them must only
    // run while the binding is active.
    target.scrollViewContainer = null;
  }
}
