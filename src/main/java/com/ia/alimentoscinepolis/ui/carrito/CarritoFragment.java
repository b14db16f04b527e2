/*
 * Shows the cart: a list of food products, an optional ticket detail panel and a combined total,
 * with checkout through the bottom button. createPresentationModel loads the fragment arguments
 * into CarritoModel. Each onResume asks the presenter for products, and the result comes back
 * through showProductos, which fills the adapter, the ticket panel and the total. Swiping a row
 * left removes it from the adapter at once, but the presenter's copy is deleted only when the undo
 * snackbar goes away without an undo, or in onPause if the fragment leaves first. confirmDelete,
 * lastPositionToDelete and snackbar carry that pending delete between those three places.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.R2;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.models.ConcessionDataResponse;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;
import com.ia.alimentoscinepolis.ui.carrito.adapters.CarritoAdapter;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.DateUtil;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.EventsManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarritoFragment extends BaseFragment<CarritoModel, CarritoView, CarritoPresenter> implements CarritoView {

    private static final String TAG = "CarritoFragment";

    /*
     * VIEWS
     */

    @BindView(R2.id.lblTotal)
    TextView lblTotal;

    @BindView(R2.id.tvBoletos)
    TextView tvBoletos;
    @BindView(R2.id.tvPrecios)
    TextView tvPrecios;
    @BindView(R2.id.tvBoletosFuncion)
    TextView tvBoletosFuncion;
    @BindView(R2.id.tvBoletosAsientos)
    TextView tvBoletosAsientos;
    @BindView(R2.id.tvBoletosSala)
    TextView tvBoletosSala;
    @BindView(R2.id.tvBoletosMovieName)
    TextView tvBoletosMovieName;
    @BindView(R2.id.tvBoletosCinemaName)
    TextView tvBoletosCinemaName;
    @BindView(R2.id.tvFecha)
    TextView tvFecha;
    @BindView(R2.id.tvTotal)
    TextView tvTotal;

    @BindView(R2.id.rvProductos)
    RecyclerView rvProductos;

    @BindView(R2.id.btnRealizarCompra)
    Button btnRealizarCompra;

    @BindView(R2.id.mainContent)
    NestedScrollView mainContent;

    @BindView(R2.id.rlCarritoVacio)
    RelativeLayout rlCarritoVacio;

    @BindView(R2.id.flDetalleBoletos)
    FrameLayout flDetalleBoletos;

    //Views expand collapse detalle de boletos
    @BindView(R2.id.expandableLinearLayout)
    ExpandableRelativeLayout expandableLinearLayout;

    @BindView(R2.id.tvLabelExpandColapse)
    TextView tvLabelExpandColapse;

    @BindView(R2.id.imgExpandCollapse)
    ImageView imgExpandCollapse;

    @BindView(R2.id.rlExpandCollapse)
    RelativeLayout rlExpandCollapse;

    //Booking fee
    @BindView(R2.id.llServiceCharge)
    LinearLayout llServiceChargeContent;
    @BindView(R2.id.tvBookingFeeValue)
    TextView tvBookingFeeValue;

    /*
     * VARIABLES
     */
    private CarritoAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Reused for every swipe frame drawn in onChildDraw, so no new Paint is allocated during the
     * animation.
     */
    private Paint paint = new Paint();
    private Snackbar snackbar;
    /**
     * True while a swiped-out product is waiting to be deleted for real. The undo action sets it
     * false, and onPause also sets it false after committing the delete, so onDismissed does not
     * delete a second time.
     */
    private boolean confirmDelete = true;
    /**
     * Set false when checkout is opened with no purchased tickets. onOrdenGenerada reads it before
     * changing the KEY_CHANGE_ZERO_TICKET preference.
     */
    private boolean isBuyTickets = true;

    /**
     * Adapter position of the most recently swiped product. onPause deletes it through the
     * presenter if the snackbar is still showing.
     */
    private int lastPositionToDelete = -1;
    /**
     * Number of ticket types at the time of the last delete. It is passed to cartVisibility along
     * with the product count.
     */
    int ticketsCount = 0;

    //Analytics
    private AppDynamics appDynamics;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_carrito;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected CarritoModel createPresentationModel() {
        CarritoModel model = new CarritoModel();

        // Reads the keys that CarritoActivity put into the bundle. Absent keys yield false or
        // null, which the model stores as given.
        boolean isBuyWithAnnualPass = getArguments().getBoolean("isBuyWithAnnualPass", false);
        TipoCompra tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
        Boletos boletos = (Boletos) getArguments().getSerializable("Boletos");
        List<Delivery> boletosComprados = (List<Delivery>) getArguments().getSerializable("BoletosComprados");
        // Kept in the field because onOrdenGenerada forwards it to checkout, and the model has no
        // slot for it.
        appDynamics = (AppDynamics) getArguments().getSerializable("AppDynamics");

        model.setBoletos(boletos);
        model.setTipoCompra(tipoCompra);
        model.setBoletosComprados(boletosComprados);
        model.setBuyWithAnnualPass(isBuyWithAnnualPass);

        return model;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Starts empty; showProductos fills it once the presenter answers the request made in
        // onResume.
        adapter = new CarritoAdapter(getActivity(), new ArrayList<>());

        rvProductos.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProductos.setAdapter(adapter);
        rvProductos.setHasFixedSize(true);
        // The list sits inside the mainContent NestedScrollView, so the outer view does the
        // scrolling and the list lays out all its rows.
        rvProductos.setNestedScrollingEnabled(false);

        EventsManager.clickEvent(btnRealizarCompra).observe(this, v -> clickRealizarCompra());

        // The ticket detail panel starts collapsed, which matches the arrow at 0 degrees and the
        // "see detail" label that onPreClose sets.
        expandableLinearLayout.setExpanded(false);
        expandableLinearLayout.collapse();
        expandableLinearLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                // Turns the arrow to point up while the panel opens. onPreClose turns it back from
                // 180 to 0.
                createRotateAnimator(imgExpandCollapse, 0f, 180f).start();
                tvLabelExpandColapse.setText(getString(R.string.label_ocultar_detalle));
            }

            @Override
            public void onPreClose() {
                super.onPreClose();
                super.onClosed();
                createRotateAnimator(imgExpandCollapse, 180f, 0f).start();
                tvLabelExpandColapse.setText(getString(R.string.label_ver_detalle));
            }
        });

        rlExpandCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandableLinearLayout.toggle();
            }
        });

        // No drag directions, and only left swipes, so rows can be swiped out but never reordered.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {
                // The row is already swiped off screen when this dialog shows. Accepting removes
                // it; declining rebinds the list so the row slides back.
                DialogBuilder.showQuestionDialog(getString(R.string.delete_item_food), getString(R.string.accept), getString(R.string.cancel), getActivity(), false, new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        deleteItemFood(viewHolder);
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Paints the delete background only during a swipe, and only over the strip
                // uncovered so far. dX is negative for a left swipe, so right+dX is where the
                // strip starts.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float width = height / 2;
                    // Centres a 24dp icon in the row. For example, a 100px row at density 2 gives
                    // width 50, marginIcon 50-24=26 and heightIcon 48. The icon box then runs from
                    // right-74 to right-26 across, and from top+26 to bottom-26 down, which is
                    // 48px square.
                    float marginIcon = width - (12f * Resources.getSystem().getDisplayMetrics().density);
                    float heightIcon = 24f * Resources.getSystem().getDisplayMetrics().density;

                    paint.setColor(ContextCompat.getColor(getActivity(), R.color.rusty_red));
                    RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                    canvas.drawRect(background, paint);
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white_48dp);
                    RectF icon_dest = new RectF((float) itemView.getRight() - (heightIcon + marginIcon), (float) itemView.getTop() + marginIcon, (float) itemView.getRight() - marginIcon, (float) itemView.getBottom() - marginIcon);
                    canvas.drawBitmap(icon, null, icon_dest, paint);
                }

                // Called after the background is drawn so the library still moves the row view
                // itself by dX.
                super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rvProductos);
    }

    private void deleteItemFood(final RecyclerView.ViewHolder viewHolder) {
        // The position is captured before removal. Undo, onDismissed and onPause all use this
        // index rather than the product object.
        final int position = viewHolder.getAdapterPosition();
        confirmDelete = true;
        lastPositionToDelete = position;
        final Producto producto = adapter.getItem(position);
        // Only the adapter changes here. The total is recomputed from the adapter's remaining
        // items, while the presenter still holds the product until the snackbar outcome is known.
        adapter.removeItem(position);
        if(getPresenter().getPresentationModel().getBoletos() != null){
            ticketsCount = getPresenter().getPresentationModel().getBoletos().getTiposBoletos().size();
        }
        setTotal(adapter.getItems(), getPresenter().getPresentationModel().getBoletos());
        snackbar = Snackbar.make(mainContent, getString(R.string.producto_eliminado), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.deshacer), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancels the pending delete and puts the product back at its old index.
                        // The total and the empty-cart panel are then refreshed from the restored
                        // list.
                        confirmDelete = false;
                        adapter.addItem(producto, position);
                        setTotal(adapter.getItems(), getPresenter().getPresentationModel().getBoletos());
                        cartVisibility(adapter.getItems().size(), ticketsCount);
                    }
                })
                .setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        // Commits the delete only if no undo happened and onPause has not already
                        // committed it. The analytics event and the presenter delete are sent
                        // together so they stay in step.
                        if(confirmDelete){
                            App.getInstance().getGaController().sendFoodAction("remove",
                                    producto.getNombreCompleto(), producto.getSubcategoria(), producto.getCategoria());
                            getPresenter().borrarProducto(position);
                        }
                    }

                    @Override
                    public void onShown(Snackbar snackbar) {
                    }
                });

        snackbar.show();
        // If this was the last product, the empty-cart panel appears while the undo snackbar is
        // still offered.
        cartVisibility(adapter.getItems().size(), ticketsCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the list reflects the presenter's current state after
        // returning from checkout or from the background.
        getPresenter().getProductos();
        lblTotal.setText(CurrencyUtils.typeTaxWithTotal(getActivity()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Commits the pending delete when the fragment leaves while the snackbar is still up.
        // Clearing confirmDelete keeps the later onDismissed from deleting the same position
        // again.
        if (snackbar != null && snackbar.isShown() && confirmDelete) {
            getPresenter().borrarProducto(lastPositionToDelete);
            confirmDelete = false;
        }
    }

    /*
     * INTERFACES
     */

    @Override
    public void hideLoading() {
        // Expects showLoading to have run first, because progressDialog is only created there.
        progressDialog.cancel();
    }

    @Override
    public void showLoading() {
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.generando_orden), getActivity(), false);
    }

    @Override
    public void showError(String msg) {
        DialogBuilder.showAlertDialog(msg, getString(R.string.accept), getActivity(), true);
    }

    @Override
    public void onOrdenGenerada(OrderResponse ordenCompraAlimentoResponse, boolean isCheckIn) {

        App.getInstance().getGaController().sendEcommerceStep(3, "", getString(R.string.ecommerce_step_3));
        App.getInstance().updateOrderType(getString(R.string.order_type_mix));

        Boletos boletos = getPresenter().getPresentationModel().getBoletos();
        TipoCompra tipoCompra = getPresenter().getPresentationModel().getTipoCompra();
        List<Delivery> boletosComprados = getPresenter().getPresentationModel().getBoletosComprados();

        Intent intent = new Intent(getActivity(), CompraAlimentosActivity.class);
        intent.putExtra("TipoCompra", tipoCompra);
        if (boletos != null) {
            intent.putExtra("Boletos", boletos);
        }
        if (boletosComprados != null && !boletosComprados.isEmpty()) {
            intent.putExtra("BoletosComprados", (Serializable) boletosComprados);
        }
        intent.putExtra("IsCheckIn", isCheckIn);
        intent.putExtra("OrdenRespose", ordenCompraAlimentoResponse);
        intent.putExtra("DatosEntrega", getPresenter().getPresentationModel().getDatosEntrega());
        intent.putExtra("isBuyWithAnnualPass", getPresenter().getPresentationModel().isBuyWithAnnualPass());

        //Se envia el objecto con las llaves y valores de tipo Appdynamics
        intent.putExtra("AppDynamics", appDynamics);
        intent.putExtra("Concessions", (ConcessionDataResponse) getArguments().getSerializable("Concessions"));

        // The preference defaults to true, so this branch runs only on the first order placed
        // while isBuyTickets is still true. It then stores false, so later orders skip it.
        if(isBuyTickets && preferencesHelper.getBoolean("KEY_CHANGE_ZERO_TICKET", true)){
            preferencesHelper.saveBoolean("KEY_CHANGE_ZERO_TICKET", false);
            intent.putExtra("isZeroTicket", false);
        }
        // Started through the host activity so the result reaches CarritoActivity, not this
        // fragment.
        getActivity().startActivityForResult(intent, 100);
    }

    @Override
    public void showProductos(List<Producto> listProductos, Boletos boletos) {

        // A null product list or null tickets counts as zero here. setTotal below still iterates
        // listProductos directly.
        cartVisibility( (listProductos == null ? 0 : listProductos.size()), (boletos == null ? 0 : boletos.getTiposBoletos().size()) );
        adapter.setProductos(listProductos);
        if (boletos != null) {
            // Tickets plus food logs the mix cart event; food only logs the plain cart event.
            showBoletos(boletos);
            sendStepThreeMix();
        }else{
            sendStepOne();
        }
        setTotal(listProductos, boletos);
    }

    private void sendStepOne(){
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.shopping_cart_analytics));
    }

    private void sendStepThreeMix(){
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.shopping_cart_mix_analytics));
    }

    public void showBoletos(Boletos boletos) {
        flDetalleBoletos.setVisibility(View.VISIBLE);
        String types = "";
        String prices = "";
        for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
            // Builds two columns one line at a time, such as "Adult (2) \n" and a matching price
            // line, so the labels and prices stay on the same rows.
            types += tipoBoleto.getTipo() + " (" + Integer.toString(tipoBoleto.getCantidad()) + ") \n";
            prices += tipoBoleto.getPrecio() + " \n";
        }
        // Drops the trailing space and newline left by the final loop pass.
        types = types.substring(0, types.length() - 2);
        prices = prices.substring(0, prices.length() - 2);

        tvBoletos.setText(types);
        tvPrecios.setText(prices);

        tvBoletosMovieName.setText(boletos.getPelicula().getNombrePelicula());
        tvBoletosCinemaName.setText(boletos.getComplejo());
        tvFecha.setText(DateUtil.getDateComingSoonComplete(boletos.getDetalleFuncion().getFechaHora()));
        tvBoletosFuncion.setText(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
        tvBoletosAsientos.setText(boletos.getAsientos());
        tvBoletosSala.setText(Integer.toString(boletos.getDetalleFuncion().getSala()));
    }

    /*
     * METODOS AUXILIARES
     */

    private void clickRealizarCompra() {
        // Read before the item check because it is needed in both branches: for building the
        // delivery, and for deciding what to do when no food is left.
        Boletos boletos = getPresenter().getPresentationModel().getBoletos();
        if (adapter.getItemCount() > 0) {
            TipoCompra tipoCompra = getPresenter().getPresentationModel().getTipoCompra();
            // Tickets plus food first builds a Delivery from the ticket data and has the presenter
            // generate the order, so checkout opens from onOrdenGenerada. Any other purchase type
            // opens checkout directly.
            if (tipoCompra == TipoCompra.BOLETOS_ALIMENTOS) {
                Delivery delivery = new Delivery();
                delivery.setIdCinema(boletos.getIdVistaComplejo());
                delivery.setNombreCinema(boletos.getComplejo());
                delivery.setIdPelicula(Integer.toString(boletos.getPelicula().getId()));
                delivery.setNombrePelicula(boletos.getPelicula().getNombrePelicula());
                delivery.setIdFuncion(boletos.getDetalleFuncion().getIdFuncion());
                delivery.setHoraFuncion(DateUtil.toDateShowTime(boletos.getDetalleFuncion().getFechaHora()));
                delivery.setSala(Integer.toString(boletos.getDetalleFuncion().getSala()));
                // Only the first seat is kept for delivery; "F7,F8" gives "F7".
                delivery.setAsiento(Arrays.asList(boletos.getAsientos().split(",")).get(0));
                delivery.setHoraEntrega(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));

                delivery.setLength(boletos.getPelicula().getDuracion());
                if(boletos.getTiposBoletos() != null){
                    // Takes the format of the first ticket type only, then stops.
                    for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
                        delivery.setFormat(tipoBoleto.getFormatName());
                        break;
                    }
                }


                getPresenter().setDatosEntrega(delivery);
                getPresenter().generarOrden();

            } else {
                List<Delivery> boletosComprados = getPresenter().getPresentationModel().getBoletosComprados();

                Intent intent = new Intent(getActivity(), CompraAlimentosActivity.class);
                intent.putExtra("isBuyWithAnnualPass",  getPresenter().getPresentationModel().isBuyWithAnnualPass());
                intent.putExtra("TipoCompra", tipoCompra);
                if (boletos != null) {
                    intent.putExtra("Boletos", boletos);
                }
                if (boletosComprados != null && !boletosComprados.isEmpty()) {
                    intent.putExtra("BoletosComprados", (Serializable) boletosComprados);
                }else{
                    // No purchased tickets travel with this checkout, which affects the
                    // zero-ticket preference check in onOrdenGenerada.
                    isBuyTickets = false;
                }

                getActivity().startActivityForResult(intent, 100);
            }
        } else {
            // With no food left, a cart that still holds tickets closes with RESULT_OK. A cart
            // with nothing in it shows an error instead.
            if (boletos != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else {
                DialogBuilder.showAlertDialog(getString(R.string.carrito_vacio_error), getString(R.string.accept), getActivity(), true);
            }
        }
    }

    private void setTotal(List<Producto> listProductos, Boletos boletos) {

        // Adds every product's price, then the ticket total when tickets exist. For example,
        // products at 50 and 35 with tickets totalling 120 give 205, which is formatted as money
        // into the carrito_total string.
        Double nTotal = 0d;
        for (Producto producto : listProductos) {
            nTotal += producto.getPrecio();
        }

        nTotal = boletos != null ? nTotal + boletos.getTotal() : nTotal;

        tvTotal.setText(
                String.format(getString(R.string.carrito_total),
                        CurrencyUtils.floatToMoney(getActivity(), nTotal.floatValue())));
    }

    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        // Animates the view's rotation property, for example 0 to 180 degrees, over 300 ms using
        // an interpolator from the expandable-layout library.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration((long) 300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    /**
     * Verificación de carrito vacío
     */
    private void cartVisibility(int countFoods, int countTickets){
        // Only the food count decides whether the empty-cart panel shows. A cart holding tickets
        // but no food still shows it.
        if(countFoods > 0){
            rlCarritoVacio.setVisibility(View.GONE);
        }else{
            rlCarritoVacio.setVisibility(View.VISIBLE);
        }
    }

}
