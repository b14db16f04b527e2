/*
 * Loads one stored food order by its id through the app-wide RealmHelper and flattens it into a
 * MyPurchasesModelFoods. The model's fields come from the order itself and from its delivery data:
 * movie, cinema, screen and poster.
 */
package com.ia.alimentoscinepolis.ui.miscompras;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.miscompras.models.MyPurchasesModelFoods;
import com.ia.alimentoscinepolis.utils.DateUtil;

import java.text.ParseException;

public class MyPurchasesDetailPresenter {


    private RealmHelper realmHelper;

    public MyPurchasesDetailPresenter() {
        realmHelper = App.getInstance().getRealmHelper();
    }

    /**
     * The order returned by RealmHelper is passed on as is to be flattened.
     */
    public MyPurchasesModelFoods getPedido(String idPedido) {
        PedidoAlimentos pedidoAlimentos = realmHelper.getPedido(idPedido);
        return getMyPurchasesModel(pedidoAlimentos);
    }

    private MyPurchasesModelFoods getMyPurchasesModel(PedidoAlimentos pedidoAlimentos) {
        MyPurchasesModelFoods myPurchasesModelFoods = new MyPurchasesModelFoods();
        // When the order has no food detail list, the model comes back empty, with none of its
        // fields set.
        if (pedidoAlimentos.getDetalleAlimentos() != null) {
            myPurchasesModelFoods.setTransactionNumber(pedidoAlimentos.getCodigoConfirmacion());
            // Every model built here has the constant order type "ALIMENTOS".
            myPurchasesModelFoods.setOrderType("ALIMENTOS");
            myPurchasesModelFoods.setFoodsDetail(pedidoAlimentos.getDetalleAlimentos());
            myPurchasesModelFoods.setCinemaType(pedidoAlimentos.getTipoCinema());
            myPurchasesModelFoods.setTotal(pedidoAlimentos.getTotal());
            myPurchasesModelFoods.setMovieName(pedidoAlimentos.getDatosEntrega().getNombrePelicula());
            myPurchasesModelFoods.setCinemaName(pedidoAlimentos.getDatosEntrega().getNombreCinema());
            myPurchasesModelFoods.setIdCinema(pedidoAlimentos.getDatosEntrega().getIdCinema());
            myPurchasesModelFoods.setScreen(Integer.valueOf(pedidoAlimentos.getDatosEntrega().getSala()));
            myPurchasesModelFoods.setPoster(pedidoAlimentos.getDatosEntrega().getPosterMovie());
            // If the datetime can't be parsed, the stack trace is printed and dateTime stays
            // unset. The rest of the model is still returned.
            try {
                myPurchasesModelFoods.setDateTime(DateUtil.getDateOriginFormat(pedidoAlimentos.getDatetime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return myPurchasesModelFoods;
    }
}
