/*
 * Shows the confirmation screen after a food-only purchase or a tickets-plus-food purchase.
 * onCreate reads the purchase response, optional ticket data, purchase type, check-in flag and
 * order response from the arguments. onViewCreated binds the views, loads the stored food order
 * from Realm by the foods transaction number and passes it to showDetail. showDetail fills the
 * cinema, movie and QR views, and through fillPedido picks the delivery configuration that matches
 * the order; that configuration drives timeFunction and changeText, which format the pickup
 * message. Analytics events are logged according to the purchase type, and the app session ID is
 * cleared once the screen is built.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.models.FoodDeliveries;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.utils.BitmapUtils;
import com.ia.alimentoscinepolis.utils.DateUtil;
import com.ia.alimentoscinepolis.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

public class CompraFinalizadaFragment extends BaseFragmentNoVMP {

    /**
     * Size, in sp, of the emphasized part of the pickup message; changeText converts it to pixels,
     * so at a scaled density of 2 it becomes 36 px.
     */
    private static final int SIZE_SP_TEXT_BLUE = 18;

    @BindView(R.id.btn_ver_detalle)
    Button btnVerDetalle;
    @BindView(R.id.tv_titulo)
    TextView tvTitulo;
    @BindView(R.id.tv_cinema)
    TextView tvCinema;
    @BindView(R.id.tv_titulo_movie)
    TextView tvTituloMovie;
    @BindView(R.id.ll_detalle)
    LinearLayout llDetallePelicula;
    @BindView(R.id.img_poster)
    ImageView imgPoster;
    @BindView(R.id.tv_fecha)
    TextView tvFechaFuncion;
    @BindView(R.id.tv_hora)
    TextView tvHoraFuncion;
    @BindView(R.id.tv_boletos)
    TextView tvBoletos;
    @BindView(R.id.tv_sala)
    TextView tvSala;
    @BindView(R.id.tv_asientos)
    TextView tvAsientos;
    @BindView(R.id.ctv_mensaje_compra)
    TextView tvMensajeTipoCompra;
    @BindView(R.id.iv_compra)
    ImageView ivTipoCompra;
    @BindView(R.id.ll_qr_boletos)
    LinearLayout llQrBoletos;
    @BindView(R.id.tv_label_boletos)
    TextView tvLabelBoletos;
    @BindView(R.id.img_qr_boletos)
    ImageView imgQRBoletos;
    @BindView(R.id.tv_code_boletos)
    TextView tvCodeBoletos;
    @BindView(R.id.ll_qr_alimentos)
    LinearLayout llQrAlimentos;
    @BindView(R.id.tv_label_alimentos)
    TextView tvLabelAlimentos;
    @BindView(R.id.img_qr_alimentos)
    ImageView imgQRAlimentos;
    @BindView(R.id.tv_code_alimentos)
    TextView tvCodeAlimentos;
    @BindView(R.id.ll_mensaje_entrega)
    RelativeLayout rlMensajeEntrega;
    @BindView(R.id.compra_finalizada_alimentos_plan_c)
    TextView tvPlancMessage;

    private RealmHelper realmHelper;
    private CompraResponse compraResponse;
    private OrderResponse orderResponse;
    /**
     * Null when the arguments carry no "Boletos" entry; showDetail's second block and
     * showPlancMessage check for this before reading it.
     */
    private Boletos boletos;
    private TipoCompra tipoCompra;
    /**
     * When true, timeFunction always picks the advance-purchase message, whatever the time left.
     */
    private boolean isCheckIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every field here is read from the arguments, so the fragment must be created with a
        // Bundle holding these keys; "OrdenResponse" is needed later by fillPedido.
        compraResponse = (CompraResponse) getArguments().getSerializable("CompraResponse");
        boletos = (Boletos) getArguments().getSerializable("Boletos");
        tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
        isCheckIn = getArguments().getBoolean("IsCheckIn", false);
        orderResponse = (OrderResponse) getArguments().getSerializable("OrdenResponse");
        realmHelper = App.getInstance().getRealmHelper();
        Utils.inviteToRate(new WeakReference<>(getActivity()), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_compra_finalizada_alimentos_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any bound view is touched, since showDetail and showPlancMessage write
        // to those fields.
        ButterKnife.bind(this, view);
        // The Realm lookup uses the foods transaction number, so the food order must already be
        // saved under that number before this screen opens.
        PedidoAlimentos pedidoAlimentos = realmHelper.getPedido(compraResponse.getFoodsConfirmation().getTransaction_number());

        btnVerDetalle.setOnClickListener(verDetalleClickListener);
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.successful_purchase_analytics));

        showDetail(pedidoAlimentos);
        showPlancMessage();

        // A combined purchase logs the mix confirmation event; any other type logs the food-only
        // one.
        if (tipoCompra == TipoCompra.BOLETOS_ALIMENTOS)
            sendStepSixMix();
        else
            sendStepFive();

        // Runs last, after the views and analytics no longer need the session.
        App.getInstance().clearSessionID();
    }

    private void sendStepFive() {
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.confirm_food_data_analytics));
    }

    private void sendStepSixMix() {
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.confirm_food_data_mix_analytics));
    }

    private View.OnClickListener verDetalleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((CompraAlimentosActivity) getActivity()).showPedido(compraResponse);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.confirmacion_compra));
    }

    private void showDetail(PedidoAlimentos pedidoAlimentos) {
        // Movie detail, ticket QR block and food label start hidden; only the combined branch
        // shows the movie detail again.
        llDetallePelicula.setVisibility(View.GONE);
        llQrBoletos.setVisibility(View.GONE);
        tvLabelAlimentos.setVisibility(View.GONE);

        if (tipoCompra == TipoCompra.ALIMENTOS) {
            tvTitulo.setText(getString(R.string.alimentos_listos_en));
            tvTituloMovie.setText(pedidoAlimentos.getDatosEntrega().getNombrePelicula());
            fillPedido(pedidoAlimentos);

            setQRCodeAndLabel(compraResponse.getFoodsConfirmation().getTransaction_number());

        } else {
            tvTitulo.setText(getString(R.string.alimentos_listos_en));
            fillPedido(pedidoAlimentos);
            tvCodeBoletos.setText(compraResponse.getTicketsConfirmation().getBooking_id());
            setQRCodeAndLabel(compraResponse.getFoodsConfirmation().getTransaction_number());

            // This branch reads boletos without a null check, so a non-food purchase type needs
            // the "Boletos" argument.
            tvTituloMovie.setText(boletos.getPelicula().getNombrePelicula());
            llDetallePelicula.setVisibility(View.VISIBLE);
            Glide.with(this).load(boletos.getPelicula().getPoster()).asBitmap().placeholder(R.drawable.img_generico_individual).error(R.drawable.img_generico_individual).into(imgPoster);
            tvFechaFuncion.setText(DateUtil.getDateComingSoonComplete(boletos.getDetalleFuncion().getFechaHora()));
            tvHoraFuncion.setText(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));

            String listabol = "";
            for (TipoBoleto boleto : boletos.getTiposBoletos()) {
                // Each ticket type adds "Tipo (n) \n"; for example, adult 2 and child 1 give
                // "Adulto (2) \nNiño (1) \n", and the next line cuts the trailing " \n" to leave
                // "Adulto (2) \nNiño (1)".
                listabol = listabol.concat(boleto.getTipo() + " (" + Integer.toString(boleto.getCantidad()) + ") \n");
            }
            listabol = listabol.substring(0, listabol.length() - 2);
            tvBoletos.setText(listabol);
            tvAsientos.setText(boletos.getAsientos());
            tvSala.setText(Integer.toString(boletos.getDetalleFuncion().getSala()));
        }

        // This call runs after setQRCodeAndLabel and replaces its QR image, so with tickets the
        // food QR encodes the booking ID while the label below it still shows the last four
        // characters of the food transaction number.
        if (boletos != null) {
            tvCinema.setText(boletos.getComplejo());
            generarCodeQR(compraResponse.getTicketsConfirmation().getBooking_id(), imgQRAlimentos);

        } else {
            generarCodeQR(compraResponse.getFoodsConfirmation().getTransaction_number(), imgQRAlimentos);
            tvCinema.setText(pedidoAlimentos.getDatosEntrega().getNombreCinema());
        }
    }


    private void showPlancMessage() {
        // The message is shown only when ticket data exists and carries non-empty text; a null or
        // empty string hides the view.
        String planCMessage = boletos != null ? boletos.getPlancMessage() : "";
        if (planCMessage != null && !planCMessage.isEmpty()) {
            tvPlancMessage.setText(planCMessage);
            tvPlancMessage.setVisibility(View.VISIBLE);
        } else {
            tvPlancMessage.setVisibility(View.GONE);
        }
    }

    private void setQRCodeAndLabel(String code) {
        generarCodeQR(code, imgQRAlimentos);
        String sub4Code = code;
        // Keeps only the last four characters as the visible label, so "123456789" shows "6789";
        // codes of four characters or fewer are shown whole.
        if (code.length() > 4) {
            sub4Code = code.substring(code.length() - 4, code.length());
        }
        tvCodeAlimentos.setText(sub4Code);
    }

    private void fillPedido(PedidoAlimentos pedidoAlimentos) {
        // Delivery options come from settings cached in preferences under "KEY_SETTINGS"; each
        // entry whose delivery types match the order's rewrites the message and image, so if
        // several match, the last one wins.
        ConfigurationResponse configurationResponse = (ConfigurationResponse) preferences.getSerializable("KEY_SETTINGS");
        if (configurationResponse.foodDeliveries != null) {
            for (FoodDeliveries configuration : configurationResponse.foodDeliveries) {
                if (compareList(configuration.deliveyTypes, orderResponse.getDeliveryTypes())) {
                    timeFunction(pedidoAlimentos.getDatosEntrega().getHoraFuncionOriginalFormat(), configuration);
                    Glide.with(this).load(configuration.getUrlImage()).asBitmap().placeholder(R.drawable.placeholder_alimento).error(R.drawable.placeholder_alimento).fitCenter().into(ivTipoCompra);
                }

            }
        }
    }

    private void generarCodeQR(String code, ImageView imgView) {
        // The image is cleared first so that, if encoding throws, the view stays blank rather than
        // showing an earlier code.
        imgView.setImageBitmap(null);
        try {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // QR_SIZE is scaled by screen density, so a density of 3 draws the square code three
            // times as wide in pixels.
            int size = (int) (BitmapUtils.QR_SIZE * metrics.density);
            imgView.setImageBitmap(BitmapUtils.encodeAsBitmap(code, BarcodeFormat.QR_CODE, Color.BLACK, size, size));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the first "(...)" marker and renders its inner text bold at SIZE_SP_TEXT_BLUE. For
     * "Listo en (15 min) aprox", initPos is 9 and endPos is 16, so the text becomes "Listo en 15
     * min aprox" and the span 9 to 15 covers "15 min"; the end is endPos - 1 because removing "("
     * shifts the inner text one place left.
     */
    public void changeText(String messageSessionStarted) {
        int sizeInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, SIZE_SP_TEXT_BLUE, getResources().getDisplayMetrics());
        int initPos = messageSessionStarted.indexOf("(");
        int endPos = messageSessionStarted.indexOf(")");

        // Check to make sure the pattern is valid
        if ((initPos > -1) && (endPos > initPos)) {
            String textNew = messageSessionStarted.substring(0, initPos) + messageSessionStarted.substring(initPos + 1, endPos) + messageSessionStarted.substring(endPos + 1);
            textNew = textNew.replace("(", "").replace(")", "");

            SpannableStringBuilder builder = new SpannableStringBuilder(textNew);
            StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
            builder.setSpan(boldStyle, initPos, endPos - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(sizeInPixels), initPos, endPos - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMensajeTipoCompra.setText(builder);
        } else {
            tvMensajeTipoCompra.setText(messageSessionStarted);
        }
    }

    public void timeFunction(String timeFunction, FoodDeliveries configuration) {
        long minute = DateUtil.getDifferenceInMinuts(timeFunction);
        // The advance-purchase text is used when checked in or when the minute difference reaches
        // the configured limitBefore; otherwise the session-started text is used.
        if (isCheckIn || minute >= configuration.limitBefore) {
            changeText(configuration.messageAdvancePurchase);
        } else {
            changeText(configuration.messageSessionStarted);
        }
    }

    /**
     * The lists match when they have the same size and every item of the first list occurs in the
     * second; order is ignored, and duplicates are not counted, so ["A","A"] matches ["A","B"].
     */
    private boolean compareList(List<String> first, List<String> second) {
        if (first.size() != second.size())
            return false;

        boolean areEqual = true;
        for (String str : first)
            if (!second.contains(str))
                areEqual = false;
        return areEqual;
    }

}
