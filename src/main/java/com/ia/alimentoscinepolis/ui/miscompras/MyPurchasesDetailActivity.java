/*
 * Shows the detail of one past purchase: poster, movie and cinema data, tickets and seats, food
 * lines, a QR code and the transaction total. onCreate binds the views, takes the purchase from a
 * serialized extra or, given only an order code, loads it through MyPurchasesDetailPresenter, and
 * then initView fills each section in a fixed order. The order type string ("ALIMENTOS",
 * "BOLETOS", "BOLETOS_ALIMENTOS" or any other) decides whether food lines appear, which value the
 * QR encodes and whether the total is divided by 100. When a notification id is passed in,
 * initView marks that notification read.
 */
package com.ia.alimentoscinepolis.ui.miscompras;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.notifications.NotificationRepository;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.pedido.adapter.DetalleAlimentosTotalAdapter;
import com.ia.alimentoscinepolis.ui.miscompras.models.Boleto;
import com.ia.alimentoscinepolis.ui.miscompras.models.MyPurchasesModelFoods;
import com.ia.alimentoscinepolis.utils.AnalyticsUtils;
import com.ia.alimentoscinepolis.utils.BitmapUtils;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.DateUtil;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

import java.util.List;

public class MyPurchasesDetailActivity extends AppCompatActivity {

    /**
     * Empty means no notification id was supplied, and initView then marks nothing as read.
     */
    private String idNotification = "";

    @BindView(R.id.main_content)
    ScrollView mainContent;
    @BindView(R.id.poster_movie_detail)
    ImageView ivPosterMovieDetail;
    @BindView(R.id.movie_name_detail)
    TextView tvMovieNameDetail;
    @BindView(R.id.cinema_name_detail)
    TextView tvCinemaNameDetail;
    @BindView(R.id.datetime_detail)
    TextView tvDateTimeDetail;
    @BindView(R.id.showtime_detail)
    TextView tvShowTimeDetail;
    @BindView(R.id.label_tickets_detail)
    TextView tvLabelTicketsDetail;
    @BindView(R.id.tickets_detail)
    TextView tvTicketsDetail;
    @BindView(R.id.label_seats_detail)
    TextView tvLabelSeatsDetail;
    @BindView(R.id.seats_detail)
    TextView tvSeatsDetail;
    @BindView(R.id.screen_detail)
    TextView tvScreenDetail;

    @BindView(R.id.foods_data_detail)
    CardView cvFoodsDataDetail;
    @BindView(R.id.foods_data)
    RecyclerView rvFoodsData;

    @BindView(R.id.qr_purchases_detail_tickets)
    ImageView ivQrPurchasesDetail;
    @BindView(R.id.transaction_content)
    ConstraintLayout clTransactionContent;
    @BindView(R.id.purchases_description_qr)
    TextView tvPurchasesDescriptionQr;
    @BindView(R.id.code_qr_detail_tickets)
    TextView tvCodeQrDetail;
    @BindView(R.id.qr_description_reserve)
    TextView tvQrDescriptionReserve;

    @BindView(R.id.cinema_invoicing_detail)
    TextView tvCinemaInvoicingDetail;
    @BindView(R.id.transaction_number_detail)
    TextView tvTransactionNumberDetail;
    @BindView(R.id.total_transaction_detail)
    TextView tvTotalTransactionDetail;

    @BindView(R.id.purchases_plan_c)
    TextView tvPlancMessage;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private DetalleAlimentosTotalAdapter foodsAdapter;
    /**
     * The purchase on screen; every show and init method reads it, so they may run only after it
     * has been set to a non-null value.
     */
    private MyPurchasesModelFoods myPurchases;
    /**
     * Order code from the "Codigo" extra, used to look the purchase up only when no serialized
     * purchase was passed.
     */
    private String orderID;

    private NotificationRepository notificationRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reports the lifecycle event to the instrumentation agent before the framework's own work
        // runs.
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_purchases_detail);
        // Must follow setContentView because it finds views in the inflated layout; every
        // @BindView field is null before this call.
        ButterKnife.bind(this);
        notificationRepository = new NotificationRepository(new RealmHelper());

        Bundle b = getIntent().getExtras();

        if (b != null) {
            // A serialized purchase takes priority; orderID is read as well but is used only when
            // this extra is missing.
            myPurchases = (MyPurchasesModelFoods) b.getSerializable("MyPurchases");
            orderID = getIntent().getExtras().getString("Codigo");
            if (b.containsKey("idNotification")) {
                idNotification = b.getString("idNotification");
                // Sends an open-notification analytics event built from the title and message
                // extras, each defaulting to "" when absent.
                App.getInstance().getGaController().sendOpenNotification(AnalyticsUtils.getOpenNotificationData(b.getString("title", ""), b.getString("message", ""), ""));
            }
        }
        setUpToolBar();
        // Must run before initView, because showFoodsDetail calls setAlimentos on foodsAdapter.
        setupProductList();
        if (myPurchases != null) {
            initView();
        } else if (orderID != null) {
            // Fallback when only an order code arrived; with neither extra present, initView is
            // not called at all.
            MyPurchasesDetailPresenter presenter = new MyPurchasesDetailPresenter();
            myPurchases = presenter.getPedido(orderID);

            // A loaded purchase without food detail counts as not found: an alert is shown whose
            // only button finishes the activity.
            if (myPurchases.getFoodsDetail() != null)
                initView();
            else
                DialogBuilder.showAlertDialog(getString(R.string.notificacion_pedido_no_encontrado), getString(R.string.accept), this, false, (dialog, which) -> finish());
        }

        // Applies the system bar insets as margins on all four sides of main_layout and consumes
        // them, so child views do not apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = systemBars.left;
            mlp.bottomMargin = systemBars.bottom;
            mlp.rightMargin = systemBars.right;
            mlp.topMargin = systemBars.top;
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.CONSUMED;
        });

    }

    /**
     * Order: mark the notification read, reveal the content, then fill the sections; initQRValues
     * runs last and also fills the transaction data through generateCodeQr.
     */
    private void initView() {
        if (!(idNotification.equals(""))) {
            notificationRepository.markNotificationRead(idNotification);
        }
        mainContent.setVisibility(View.VISIBLE);
        showDeliveryDetail();
        showFoodsDetail();
        showPlancMessage();
        initQRValues();
    }

    private void setUpToolBar() {

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationIcon(R.drawable.btn_atras_blanco);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    private void showDeliveryDetail() {
        // The purchase date is converted to a string once, and both the date label and the
        // showtime label are derived from it.
        String dateString = DateUtil.getDateString(myPurchases.getDateTime());

        // Loads the poster as a bitmap fitted to 225x328, with the generic image shown while
        // loading and on error.
        Glide.with(this).load(myPurchases.getPoster())
                .asBitmap().fitCenter().placeholder(R.drawable.img_generico_individual).override(225, 328)
                .error(R.drawable.img_generico_individual)
                .into(ivPosterMovieDetail);

        tvMovieNameDetail.setText(myPurchases.getMovieName());
        tvCinemaNameDetail.setText(myPurchases.getCinemaName());
        tvDateTimeDetail.setText(DateUtil.getDateComingSoonComplete(dateString));
        tvShowTimeDetail.setText(DateUtil.getShowTime(dateString));
        tvScreenDetail.setText(String.valueOf(myPurchases.getScreen()));
        // With no ticket descriptions, the tickets and seats rows and their labels are all hidden,
        // so seats appear only together with tickets.
        if (getSeatsFunction().isEmpty()) {
            tvTicketsDetail.setVisibility(View.GONE);
            tvLabelTicketsDetail.setVisibility(View.GONE);
            tvSeatsDetail.setVisibility(View.GONE);
            tvLabelSeatsDetail.setVisibility(View.GONE);
        } else {
            tvTicketsDetail.setText(getSeatsFunction());
            tvSeatsDetail.setText(myPurchases.getSeats());
        }

    }

    /**
     * Joins each ticket description followed by a space, e.g. descriptions "A" and "B" give "A B "
     * with a trailing space; a null or empty list gives "".
     */
    private String getSeatsFunction() {
        List<Boleto> tickets = myPurchases.getTickets();
        String tiket = "";
        if (tickets != null && myPurchases.getTickets().size() > 0) {
            for (Boleto boleto : myPurchases.getTickets()) {
                tiket = tiket.concat(boleto.getDescription() + " ");
            }
        }
        return tiket;
    }

    private void showFoodsDetail() {
        // Compared ignoring case: "BOLETOS" hides the foods card, while any other type fills the
        // food list.
        if (!(myPurchases.getOrderType().equalsIgnoreCase("BOLETOS")))
            foodsAdapter.setAlimentos(myPurchases.getFoodsDetail());
        else
            cvFoodsDataDetail.setVisibility(View.GONE);
    }

    private void showPlancMessage() {
        // The plan C text is shown only when it is non-null and non-empty; otherwise the view is
        // removed from the layout.
        if (myPurchases.getPlanC() != null && !myPurchases.getPlanC().isEmpty()) {
            tvPlancMessage.setText(myPurchases.getPlanC());
            tvPlancMessage.setVisibility(View.VISIBLE);
        } else
            tvPlancMessage.setVisibility(View.GONE);
    }

    /**
     * The adapter is created and attached here once; initView later only feeds it data.
     */
    private void setupProductList() {
        foodsAdapter = new DetalleAlimentosTotalAdapter();
        rvFoodsData.setAdapter(foodsAdapter);
        rvFoodsData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvFoodsData.setHasFixedSize(true);
    }

    private void eventImageQR(String transactionNumber) {
        InstrumentationCallbacks.setOnClickListenerCalled(ivQrPurchasesDetail, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialogQR(transactionNumber);
            }
        });
    }

    /**
     * "ALIMENTOS" encodes the full transaction number but shows its last four characters;
     * "BOLETOS_ALIMENTOS" shows those same four characters but encodes the booking id; any other
     * type encodes and shows the booking id. These comparisons are case-sensitive, unlike the one
     * in showFoodsDetail.
     */
    private void initQRValues() {
        if (myPurchases.getOrderType().equals("ALIMENTOS")) {

            String transactionNumber = myPurchases.getTransactionNumber();
            tvCodeQrDetail.setText(getTransactionNumber(transactionNumber));
            generateCodeQr(transactionNumber, ivQrPurchasesDetail);
        } else if (myPurchases.getOrderType().equals("BOLETOS_ALIMENTOS")) {
            String transactionNumber = getTransactionNumber(myPurchases.getTransactionNumber());
            tvCodeQrDetail.setText(transactionNumber);
            generateCodeQr(myPurchases.getBookingId(), ivQrPurchasesDetail);
        } else {
            // The payment method is compared with a localized string resource, so the reserve
            // layout depends on the device's resource values.
            if (myPurchases.getPaymentMethod().equals(getString(R.string.payment_method_unpaid_booking))) {
                customReserve();
            } else {
                tvQrDescriptionReserve.setVisibility(View.GONE);
            }

            String bookingId = myPurchases.getBookingId();
            generateCodeQr(bookingId, ivQrPurchasesDetail);
            tvCodeQrDetail.setText(bookingId);
        }
    }

    /**
     * The old image is cleared first, so if encoding throws the view is left blank instead of
     * showing a previous code.
     */
    private void generateCodeQr(String value, ImageView qrView) {
        //generar qr con codigo de respuesta
        qrView.setImageBitmap(null);
        try {
            // The QR is 200dp square in pixels, e.g. density 2.0 gives 400x400.
            int codeSize = (int) ((200f * getResources().getDisplayMetrics().density));
            Bitmap bitmapQR = BitmapUtils.encodeAsBitmap(value, BarcodeFormat.QR_CODE, Color.BLACK,
                    codeSize, codeSize);
            qrView.setImageBitmap(bitmapQR);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Runs after every QR generation, including the one in the dialog, so the transaction
        // labels are refilled each time.
        setTransactionData();
    }

    /**
     * Keeps only the last four characters, e.g. "1234567" becomes "4567"; strings of four or fewer
     * are returned unchanged.
     */
    private String getTransactionNumber(String number) {
        if (number.length() > 4) {
            number = number.substring(number.length() - 4);
        }
        return number;
    }

    /**
     * Reserve layout: shows both description texts, paints the QR background with colorPrimary and
     * hides the transaction block.
     */
    private void customReserve() {
        tvQrDescriptionReserve.setVisibility(View.VISIBLE);
        tvPurchasesDescriptionQr.setVisibility(View.VISIBLE);
        ivQrPurchasesDetail.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        clTransactionContent.setVisibility(View.GONE);

        // Country "ES", compared ignoring case, gets one reserve message and every other country
        // gets the other.
        if (myPurchases.getCurrentCountry().equalsIgnoreCase("ES"))
            tvQrDescriptionReserve.setText(getString(R.string.mi_perfil_detalle_boleto_descripcion_reserva));
        else
            tvQrDescriptionReserve.setText(getString(R.string.mensaje_reserva_latam));

    }

    private void setTransactionData() {
        tvCinemaInvoicingDetail.setText(myPurchases.getIdCinema());
        tvTransactionNumberDetail.setText(myPurchases.getTransactionNumber());
        // "BOLETOS" totals are shown as stored; every other type is divided by 100 first, e.g.
        // 15050 becomes 150.5.
        if (myPurchases.getOrderType().equals("BOLETOS")) {
            tvTotalTransactionDetail.setText(CurrencyUtils.floatToMoney(this, (float) myPurchases.getTotal()));
        } else {
            tvTotalTransactionDetail.setText(CurrencyUtils.floatToMoney(this, (float) myPurchases.getTotal() / 100.0F));
        }
    }

    /**
     * The positive button's listener does nothing, so pressing it only dismisses the dialog.
     */
    private void customDialogQR(String transactionNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        AlertDialog customDialog = builder.create();
        customDialog.setView(getLayoutInflater().inflate(R.layout.dialog_my_purchases_qr, null));
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.show();


        // The dialog's views are looked up only after show(), once its content view exists.
        ImageView ivQRdialog = customDialog.findViewById(R.id.qr_code_dialog);
        TextView tvTransactionNumber = customDialog.findViewById(R.id.transaction_number_qr);

        generateCodeQr(transactionNumber, ivQRdialog);
        tvTransactionNumber.setText(transactionNumber);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports each touch to the instrumentation agent before normal dispatch, including
        // touches that child views consume.
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}
