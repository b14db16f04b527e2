/*
 * Butter Knife binding for DetallePedidoFragment: the constructor looks up each view by id under
 * the given root and stores it in the fragment's field, and unbind clears those same fields. The
 * fragment's fields are only usable between these two calls. Construction must follow inflation of
 * the layout, and unbind must come when that view is discarded. All 51 views are bound in the
 * constructor and nulled in unbind, in the same order.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

/**
 * Implements Unbinder so the fragment can hold this object and release all its views through one
 * call.
 */
public class DetallePedidoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private DetallePedidoFragment target;

    /**
     * source is the inflated root, and lookups search its subtree, so every id below must exist
     * there.
     */
    public DetallePedidoFragment_ViewBinding(DetallePedidoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not the expected class; the quoted text names the field in that message.
        target.llTransactionAlimentos = Utils.findRequiredViewAsType(source, R.id.transactionAlimentosLayout, "field 'llTransactionAlimentos'", LinearLayout.class);
        target.tvTransactionTotal = Utils.findRequiredViewAsType(source, R.id.tvTransactionTotal, "field 'tvTransactionTotal'", TextView.class);
        target.llTransactionTotal = Utils.findRequiredViewAsType(source, R.id.transactionTotalLayout, "field 'llTransactionTotal'", LinearLayout.class);
        target.llTransactionBoletos = Utils.findRequiredViewAsType(source, R.id.transactionBoletosLayout, "field 'llTransactionBoletos'", LinearLayout.class);
        target.tvLabelTransactionAlimentos = Utils.findRequiredViewAsType(source, R.id.tvLabelTransactionAlimentos, "field 'tvLabelTransactionAlimentos'", TextView.class);
        // llZenroren and llDetalleZenroren are bound like the other layouts; adding a field here
        // needs a matching null in unbind.
        target.llZenroren = Utils.findRequiredViewAsType(source, R.id.ll_zenroren, "field 'llZenroren'", LinearLayout.class);
        target.llDetalleZenroren = Utils.findRequiredViewAsType(source, R.id.llDetalleZenroren, "field 'llDetalleZenroren'", LinearLayout.class);
        target.llDetallePedido = Utils.findRequiredViewAsType(source, R.id.ll_detallle_pedido, "field 'llDetallePedido'", LinearLayout.class);
        target.llDetalleBoleto = Utils.findRequiredViewAsType(source, R.id.ll_detalle_boleto, "field 'llDetalleBoleto'", LinearLayout.class);
        // TextViews of the order summary, each matched to an id of the same or nearly the same
        // name.
        target.tvNumeroPedido = Utils.findRequiredViewAsType(source, R.id.tvNumeroPedido, "field 'tvNumeroPedido'", TextView.class);
        target.tvTarjetahabiente = Utils.findRequiredViewAsType(source, R.id.tvTarjetahabiente, "field 'tvTarjetahabiente'", TextView.class);
        target.tvTarjetaBancaria = Utils.findRequiredViewAsType(source, R.id.tvTarjetaBancaria, "field 'tvTarjetaBancaria'", TextView.class);
        target.tvFechaHora = Utils.findRequiredViewAsType(source, R.id.tvFechaHora, "field 'tvFechaHora'", TextView.class);
        target.tvImporte = Utils.findRequiredViewAsType(source, R.id.tvImporte, "field 'tvImporte'", TextView.class);
        // The id tvTyc fills tvTYC. Ids and field names are paired only by these lines, so
        // renaming either side means editing the matching line.
        target.tvTYC = Utils.findRequiredViewAsType(source, R.id.tvTyc, "field 'tvTYC'", TextView.class);
        // mTransactionAlimentos and mTransactionBoletos come from tvTransaction and
        // tvTransactionBoletos.
        target.mTransactionAlimentos = Utils.findRequiredViewAsType(source, R.id.tvTransaction, "field 'mTransactionAlimentos'", TextView.class);
        target.mTransactionBoletos = Utils.findRequiredViewAsType(source, R.id.tvTransactionBoletos, "field 'mTransactionBoletos'", TextView.class);
        target.llQrBoletos = Utils.findRequiredViewAsType(source, R.id.llQrBoletos, "field 'llQrBoletos'", LinearLayout.class);
        // CardView fields must bind to CardView elements in the layout; a plain layout with this
        // id would fail the type check.
        target.cvDatosEntrega = Utils.findRequiredViewAsType(source, R.id.cvDatosEntrega, "field 'cvDatosEntrega'", CardView.class);
        target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tvCinemaName, "field 'tvCinemaName'", TextView.class);
        target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tvMovieName, "field 'tvMovieName'", TextView.class);
        // mCine is filled from the view with id mIdCinemaTextView.
        target.mCine = Utils.findRequiredViewAsType(source, R.id.mIdCinemaTextView, "field 'mCine'", TextView.class);
        target.tvSala = Utils.findRequiredViewAsType(source, R.id.tvSala, "field 'tvSala'", TextView.class);
        target.tvFecha = Utils.findRequiredViewAsType(source, R.id.tvFecha, "field 'tvFecha'", TextView.class);
        target.tvHoraEntrega = Utils.findRequiredViewAsType(source, R.id.tvHoraEntrega, "field 'tvHoraEntrega'", TextView.class);
        target.tvAsientos = Utils.findRequiredViewAsType(source, R.id.tvAsientos, "field 'tvAsientos'", TextView.class);
        target.tvCodeAlimentos = Utils.findRequiredViewAsType(source, R.id.tvCodeAlimentos, "field 'tvCodeAlimentos'", TextView.class);
        target.cvDetalleAlimentos = Utils.findRequiredViewAsType(source, R.id.cvDetalleAlimentos, "field 'cvDetalleAlimentos'", CardView.class);
        // Only the RecyclerView itself is bound; its adapter and layout manager are not set here.
        target.rvProductosListDetail = Utils.findRequiredViewAsType(source, R.id.rvProductosListDetail, "field 'rvProductosListDetail'", RecyclerView.class);
        target.llAsientosEntrega = Utils.findRequiredViewAsType(source, R.id.llAsientosEntrega, "field 'llAsientosEntrega'", LinearLayout.class);
        // R.id.llSala fills llSalaEntrega.
        target.llSalaEntrega = Utils.findRequiredViewAsType(source, R.id.llSala, "field 'llSalaEntrega'", LinearLayout.class);
        target.tvDescripcionZonaEntrega = Utils.findRequiredViewAsType(source, R.id.descripcionZonaEntrega, "field 'tvDescripcionZonaEntrega'", TextView.class);
        target.tvCodeBoletos = Utils.findRequiredViewAsType(source, R.id.tvCodeBoletos, "field 'tvCodeBoletos'", TextView.class);
        target.cvPagoZenroren = Utils.findRequiredViewAsType(source, R.id.cvPagoZenroren, "field 'cvPagoZenroren'", CardView.class);
        target.scrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scrollViewContainer, "field 'scrollViewContainer'", ScrollView.class);
        // Movie header fields, whose ids drop the m prefix, for example movieTitleTextView into
        // mMovieTitleTextView.
        target.mMovieTitleTextView = Utils.findRequiredViewAsType(source, R.id.movieTitleTextView, "field 'mMovieTitleTextView'", TextView.class);
        target.mComplexNameTextView = Utils.findRequiredViewAsType(source, R.id.complexNameTextView, "field 'mComplexNameTextView'", TextView.class);
        target.mDateValueTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'mDateValueTextView'", TextView.class);
        target.mFunctionTimeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'mFunctionTimeTextView'", TextView.class);
        target.mSeatsValueTextView = Utils.findRequiredViewAsType(source, R.id.seatsValueTextView, "field 'mSeatsValueTextView'", TextView.class);
        target.tvSeatsLabel = Utils.findRequiredViewAsType(source, R.id.seatsTextView, "field 'tvSeatsLabel'", TextView.class);
        target.mTicketsValueTextView = Utils.findRequiredViewAsType(source, R.id.ticketsValueTextView, "field 'mTicketsValueTextView'", TextView.class);
        target.mScreenValueTextView = Utils.findRequiredViewAsType(source, R.id.salaValueTextView, "field 'mScreenValueTextView'", TextView.class);
        // Three ImageViews: the cover, imgHeaderTicket into mImgQRBoletos, and imgHeader into
        // imgQRAlimentos.
        target.mMovieCoverImageView = Utils.findRequiredViewAsType(source, R.id.img_movie_cover, "field 'mMovieCoverImageView'", ImageView.class);
        target.mImgQRBoletos = Utils.findRequiredViewAsType(source, R.id.imgHeaderTicket, "field 'mImgQRBoletos'", ImageView.class);
        target.imgQRAlimentos = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgQRAlimentos'", ImageView.class);
        target.mInformationContainer = Utils.findRequiredViewAsType(source, R.id.llInformationContainer, "field 'mInformationContainer'", LinearLayout.class);
        target.llQrAlimentos = Utils.findRequiredViewAsType(source, R.id.llQRAlimentos, "field 'llQrAlimentos'", LinearLayout.class);
        // R.id.llQrViewContainer fills llQRContainer, a different field from llQrBoletos and
        // llQrAlimentos.
        target.llQRContainer = Utils.findRequiredViewAsType(source, R.id.llQrViewContainer, "field 'llQRContainer'", LinearLayout.class);
        target.tvLabelBoletos = Utils.findRequiredViewAsType(source, R.id.tvLabelBoletos, "field 'tvLabelBoletos'", TextView.class);
        target.tvPlancMessage = Utils.findRequiredViewAsType(source, R.id.tvPlancMessage, "field 'tvPlancMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before clearing the field, so the nulling below still reaches the
        // fragment.
        DetallePedidoFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding no longer references the fragment.
        this.target = null;

        // Releases every view reference, so the fragment does not keep the old view tree alive
        // after it is discarded.
        target.llTransactionAlimentos = null;
        target.tvTransactionTotal = null;
        target.llTransactionTotal = null;
        target.llTransactionBoletos = null;
        target.tvLabelTransactionAlimentos = null;
        target.llZenroren = null;
        target.llDetalleZenroren = null;
        target.llDetallePedido = null;
        target.llDetalleBoleto = null;
        target.tvNumeroPedido = null;
        target.tvTarjetahabiente = null;
        target.tvTarjetaBancaria = null;
        target.tvFechaHora = null;
        target.tvImporte = null;
        target.tvTYC = null;
        target.mTransactionAlimentos = null;
        target.mTransactionBoletos = null;
        target.llQrBoletos = null;
        target.cvDatosEntrega = null;
        target.tvCinemaName = null;
        target.tvMovieName = null;
        target.mCine = null;
        target.tvSala = null;
        target.tvFecha = null;
        target.tvHoraEntrega = null;
        target.tvAsientos = null;
        target.tvCodeAlimentos = null;
        target.cvDetalleAlimentos = null;
        target.rvProductosListDetail = null;
        target.llAsientosEntrega = null;
        target.llSalaEntrega = null;
        target.tvDescripcionZonaEntrega = null;
        target.tvCodeBoletos = null;
        target.cvPagoZenroren = null;
        target.scrollViewContainer = null;
        target.mMovieTitleTextView = null;
        target.mComplexNameTextView = null;
        target.mDateValueTextView = null;
        target.mFunctionTimeTextView = null;
        target.mSeatsValueTextView = null;
        target.tvSeatsLabel = null;
        target.mTicketsValueTextView = null;
        target.mScreenValueTextView = null;
        target.mMovieCoverImageView = null;
        target.mImgQRBoletos = null;
        target.imgQRAlimentos = null;
        target.mInformationContainer = null;
        target.llQrAlimentos = null;
        target.llQRContainer = null;
        target.tvLabelBoletos = null;
        target.tvPlancMessage = null;
    }
}
