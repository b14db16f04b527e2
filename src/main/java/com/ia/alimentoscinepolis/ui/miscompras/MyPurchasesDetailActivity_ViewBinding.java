/*
 * Connects MyPurchasesDetailActivity's view fields to the views in a layout and later clears them.
 * The one-argument constructor searches the activity window's decor view; the two-argument
 * constructor resolves each id with Utils.findRequiredViewAsType, which fails when a view is
 * missing or of the wrong type. unbind sets every field back to null and throws if the binding has
 * already been cleared.
 */
package com.ia.alimentoscinepolis.ui.miscompras;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class MyPurchasesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value afterwards is how a second unbind is detected.
   */
  private MyPurchasesDetailActivity target;

  @UiThread
  public MyPurchasesDetailActivity_ViewBinding(MyPurchasesDetailActivity target) {
    // Uses the whole window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPurchasesDetailActivity_ViewBinding(MyPurchasesDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and be of the given class; the quoted
    // field name appears in the error raised when it is not.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ScrollView.class);
    target.ivPosterMovieDetail = Utils.findRequiredViewAsType(source, R.id.poster_movie_detail, "field 'ivPosterMovieDetail'", ImageView.class);
    target.tvMovieNameDetail = Utils.findRequiredViewAsType(source, R.id.movie_name_detail, "field 'tvMovieNameDetail'", TextView.class);
    target.tvCinemaNameDetail = Utils.findRequiredViewAsType(source, R.id.cinema_name_detail, "field 'tvCinemaNameDetail'", TextView.class);
    target.tvDateTimeDetail = Utils.findRequiredViewAsType(source, R.id.datetime_detail, "field 'tvDateTimeDetail'", TextView.class);
    target.tvShowTimeDetail = Utils.findRequiredViewAsType(source, R.id.showtime_detail, "field 'tvShowTimeDetail'", TextView.class);
    target.tvLabelTicketsDetail = Utils.findRequiredViewAsType(source, R.id.label_tickets_detail, "field 'tvLabelTicketsDetail'", TextView.class);
    target.tvTicketsDetail = Utils.findRequiredViewAsType(source, R.id.tickets_detail, "field 'tvTicketsDetail'", TextView.class);
    target.tvLabelSeatsDetail = Utils.findRequiredViewAsType(source, R.id.label_seats_detail, "field 'tvLabelSeatsDetail'", TextView.class);
    target.tvSeatsDetail = Utils.findRequiredViewAsType(source, R.id.seats_detail, "field 'tvSeatsDetail'", TextView.class);
    target.tvScreenDetail = Utils.findRequiredViewAsType(source, R.id.screen_detail, "field 'tvScreenDetail'", TextView.class);
    // The foods card and its list must be a CardView and a RecyclerView in the layout, or the cast
    // check fails here.
    target.cvFoodsDataDetail = Utils.findRequiredViewAsType(source, R.id.foods_data_detail, "field 'cvFoodsDataDetail'", CardView.class);
    target.rvFoodsData = Utils.findRequiredViewAsType(source, R.id.foods_data, "field 'rvFoodsData'", RecyclerView.class);
    target.ivQrPurchasesDetail = Utils.findRequiredViewAsType(source, R.id.qr_purchases_detail_tickets, "field 'ivQrPurchasesDetail'", ImageView.class);
    target.clTransactionContent = Utils.findRequiredViewAsType(source, R.id.transaction_content, "field 'clTransactionContent'", ConstraintLayout.class);
    target.tvPurchasesDescriptionQr = Utils.findRequiredViewAsType(source, R.id.purchases_description_qr, "field 'tvPurchasesDescriptionQr'", TextView.class);
    target.tvCodeQrDetail = Utils.findRequiredViewAsType(source, R.id.code_qr_detail_tickets, "field 'tvCodeQrDetail'", TextView.class);
    target.tvQrDescriptionReserve = Utils.findRequiredViewAsType(source, R.id.qr_description_reserve, "field 'tvQrDescriptionReserve'", TextView.class);
    target.tvCinemaInvoicingDetail = Utils.findRequiredViewAsType(source, R.id.cinema_invoicing_detail, "field 'tvCinemaInvoicingDetail'", TextView.class);
    target.tvTransactionNumberDetail = Utils.findRequiredViewAsType(source, R.id.transaction_number_detail, "field 'tvTransactionNumberDetail'", TextView.class);
    target.tvTotalTransactionDetail = Utils.findRequiredViewAsType(source, R.id.total_transaction_detail, "field 'tvTotalTransactionDetail'", TextView.class);
    target.tvPlancMessage = Utils.findRequiredViewAsType(source, R.id.purchases_plan_c, "field 'tvPlancMessage'", TextView.class);
    // The toolbar is required here, so a layout without it fails at binding time before
    // setUpToolBar's null check is reached.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPurchasesDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops holding the activity even
    // if a later step throws.
    this.target = null;

    // Every view field is nulled, so the activity releases its views; activity code that touches
    // them after this gets a NullPointerException.
    target.mainContent = null;
    target.ivPosterMovieDetail = null;
    target.tvMovieNameDetail = null;
    target.tvCinemaNameDetail = null;
    target.tvDateTimeDetail = null;
    target.tvShowTimeDetail = null;
    target.tvLabelTicketsDetail = null;
    target.tvTicketsDetail = null;
    target.tvLabelSeatsDetail = null;
    target.tvSeatsDetail = null;
    target.tvScreenDetail = null;
    target.cvFoodsDataDetail = null;
    target.rvFoodsData = null;
    target.ivQrPurchasesDetail = null;
    target.clTransactionContent = null;
    target.tvPurchasesDescriptionQr = null;
    target.tvCodeQrDetail = null;
    target.tvQrDescriptionReserve = null;
    target.tvCinemaInvoicingDetail = null;
    target.tvTransactionNumberDetail = null;
    target.tvTotalTransactionDetail = null;
    target.tvPlancMessage = null;
    target.mToolbar = null;
  }
}
