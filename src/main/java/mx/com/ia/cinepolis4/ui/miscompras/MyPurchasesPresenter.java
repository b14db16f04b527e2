/*
 * Loads the user's ticket and food purchases through the injected interactor, merges them into
 * display models, and splits them into an in-progress section and a history section for the view.
 * The constructor registers the presenter as the interactor's listener, so getMyPurchases triggers
 * a call whose results return to onGetMyPurchases. Ticket transactions and food orders that share
 * a confirmation code become one combined model. deleteMyPurchases removes stored purchases by the
 * order type the fragment passes back.
 */
package mx.com.ia.cinepolis4.ui.miscompras;

import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;
import com.ia.alimentoscinepolis.utils.DateUtil;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.GetMyPurchasesInteractor;
import mx.com.ia.cinepolis4.realm.RealmHelper;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesModel;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesSection;

public class MyPurchasesPresenter extends SimpleDroidMVPPresenter<MyPurchasesView, MyPurchasesModel> implements GetMyPurchasesInteractor.OnGetMyPurchasesListener {

	private GetMyPurchasesInteractor getMyPurchasesInteractor;
	private RealmHelper realmHelper;

	@Inject
	public MyPurchasesPresenter(GetMyPurchasesInteractor getMyPurchasesInteractor) {
		this.getMyPurchasesInteractor = getMyPurchasesInteractor;
		this.getMyPurchasesInteractor.setOnGetMyPurchasesListener(this);
		this.realmHelper = CinepolisApplication.getInstance().getInstanceRealmHelper();
	}

	@Override
	public void onGetMyPurchases(List<Transaction> listPurchases, List<PedidoAlimentos> listFoodsPurchases) {
		// Results arriving while no view is attached are dropped without being converted.
		if (getMvpView() != null) {
			List<MyPurchasesSection> listMyPurchasesModel = getMyPurchasesModel(listPurchases, listFoodsPurchases);
			getMvpView().onGetMyPurchases(listMyPurchasesModel);
		}
	}

	private List<MyPurchasesSection> getMyPurchasesModel(List<Transaction> listPurchases, List<PedidoAlimentos> listFoodsPurchases) {

		MyPurchasesSection sectionProgressPurchases;
		MyPurchasesSection sectionHistoryPurchases;

		if (getMvpView() != null) {
			// Section titles and empty-state messages come from string resources when a view
			// provides a context. Otherwise fixed literals are used.
			sectionProgressPurchases = new MyPurchasesSection(getMvpView().getContext().getString(R.string.my_purchases_in_progress), getMvpView().getContext().getString(R.string.no_purchases_in_progress), new ArrayList<>());
			sectionHistoryPurchases = new MyPurchasesSection(getMvpView().getContext().getString(R.string.my_purchases_record), getMvpView().getContext().getString(R.string.no_purchases_record), new ArrayList<>());
		} else {
			sectionProgressPurchases = new MyPurchasesSection("EN CURSO", "No tienes compras en curso", new ArrayList<>());
			sectionHistoryPurchases = new MyPurchasesSection("HISTORIAL", "No tienes compras en el historial", new ArrayList<>());
		}

		if (listPurchases != null && listPurchases.size() > 0) {
			for (Transaction transaction : listPurchases) {
				MyPurchasesModel myPurchasesModel = new MyPurchasesModel();
				myPurchasesModel.setBookingId(transaction.getBookingId());
				myPurchasesModel.setBookingNumber(transaction.getBookingNumber());
				myPurchasesModel.setTransactionNumber(transaction.getTransactionNumber());
				myPurchasesModel.setCurrentCountry(transaction.getCurrentCountry());
				myPurchasesModel.setPaymentMethod(transaction.getPaymentMethod());
				myPurchasesModel.setPoster(transaction.getPoster());
				myPurchasesModel.setReservationDate(transaction.getReservationDate());
				myPurchasesModel.setShowtimeID(transaction.getShowtimeID());
				myPurchasesModel.setOrderType(transaction.getTypeOrder());
				// Tickets are copied into a new ArrayList, so the model holds its own list rather
				// than the transaction's collection.
				myPurchasesModel.setTickets(new ArrayList<>(transaction.getTickets()));
				myPurchasesModel.setCinemaName(transaction.getCinemaName());
				myPurchasesModel.setMovieName(transaction.getMovieName());
				myPurchasesModel.setSeats(transaction.getSeats());
				myPurchasesModel.setScreen(transaction.getScreen());
				myPurchasesModel.setIdCinema(transaction.getCinemaVistaId());
				myPurchasesModel.setPlanC(transaction.getPlanC());
				// A food order whose confirmation code equals this transaction number, ignoring
				// case, marks a combined purchase. Its food details and its total replace the
				// ticket-only values.
				PedidoAlimentos itemFood = getOrdersMix(transaction.getTransactionNumber(), listFoodsPurchases);
				if (itemFood != null) {
					// Es una compra de boletos + alimentos
					myPurchasesModel.setFoodsDetail(new ArrayList<>(itemFood.getDetalleAlimentos()));
					myPurchasesModel.setCinemaType(itemFood.getTipoCinema());
					myPurchasesModel.setTotal(itemFood.getTotal());
				} else {
					// Ticket-only totals are divided by 100, so 15050 becomes 150.5. Food totals
					// are used unchanged.
					myPurchasesModel.setTotal(transaction.getTotal() / 100.00);
				}
				try {
					// On a parse failure the stack trace is printed and the model keeps the date
					// it already had.
					myPurchasesModel.setDateTime(DateUtil.getDateOriginFormat(transaction.getShowtime()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// A true result from isPurchasesOn puts the purchase in the in-progress section
				// with the record flag false. Otherwise it goes to history with the flag true. The
				// fragment reads this flag for analytics.
				if (DateUtil.isPurchasesOn(myPurchasesModel.getDateTime())) {
					myPurchasesModel.setPurchasesRecord(false);
					sectionProgressPurchases.getItems().add(myPurchasesModel);
				} else {
					myPurchasesModel.setPurchasesRecord(true);
					sectionHistoryPurchases.getItems().add(myPurchasesModel);
				}
			}
		}

		if (listFoodsPurchases != null && listFoodsPurchases.size() > 0) {
			for (PedidoAlimentos itemFood : listFoodsPurchases) {
				// Food orders already merged into a ticket purchase are skipped. When there are no
				// ticket transactions, every food order is listed on its own.
				if (listPurchases != null && listPurchases.size() > 0 && !getJustFoods(itemFood.getCodigoConfirmacion(), listPurchases))
					continue;

				MyPurchasesModel myPurchasesModel = new MyPurchasesModel();
				myPurchasesModel.setTransactionNumber(itemFood.getCodigoConfirmacion());
				// This literal matches the food-only case in deleteMyPurchases, which swipe
				// deletion relies on.
				myPurchasesModel.setOrderType("ALIMENTOS");
				myPurchasesModel.setFoodsDetail(new ArrayList<>(itemFood.getDetalleAlimentos()));
				myPurchasesModel.setCinemaType(itemFood.getTipoCinema());
				myPurchasesModel.setTotal(itemFood.getTotal());
				myPurchasesModel.setMovieName(itemFood.getDatosEntrega().getNombrePelicula());
				myPurchasesModel.setCinemaName(itemFood.getDatosEntrega().getNombreCinema());
				myPurchasesModel.setIdCinema(itemFood.getDatosEntrega().getIdCinema());
				// Integer.valueOf throws NumberFormatException if the screen value is not a whole
				// number.
				myPurchasesModel.setScreen(Integer.valueOf(itemFood.getDatosEntrega().getSala()));
				myPurchasesModel.setPoster(itemFood.getDatosEntrega().getPosterMovie());

				try {
					myPurchasesModel.setDateTime(DateUtil.getDateOriginFormat(itemFood.getDatetime()));
				} catch (ParseException e) {
					e.printStackTrace();
				}

				if (DateUtil.isPurchasesOn(myPurchasesModel.getDateTime())) {
					myPurchasesModel.setPurchasesRecord(false);
					sectionProgressPurchases.getItems().add(myPurchasesModel);
				} else {
					myPurchasesModel.setPurchasesRecord(true);
					sectionHistoryPurchases.getItems().add(myPurchasesModel);
				}
			}
		}
		// Both sections are sorted before the list is built. The in-progress section always comes
		// first, then history.
		orderPurchasesList(sectionProgressPurchases, sectionHistoryPurchases);
		List<MyPurchasesSection> myPurchasesSectionList = new ArrayList<>();
		myPurchasesSectionList.add(sectionProgressPurchases);
		myPurchasesSectionList.add(sectionHistoryPurchases);
		return myPurchasesSectionList;
	}

	/**
	 * Scans every food order and keeps the last one whose code matches, ignoring case. It returns
	 * null when the list is null, is empty, or has no match.
	 */
	private PedidoAlimentos getOrdersMix(String transactionNumber, List<PedidoAlimentos> listFoodsPurchases) {
		PedidoAlimentos itemFood = null;
		if (listFoodsPurchases != null && listFoodsPurchases.size() > 0) {
			for (PedidoAlimentos pedidoAlimentos : listFoodsPurchases) {
				if (pedidoAlimentos.getCodigoConfirmacion().equalsIgnoreCase(transactionNumber)) {
					itemFood = pedidoAlimentos;
				}
			}
		}
		return itemFood;
	}

	/**
	 * Returns true when no ticket transaction shares this code, and also when the code is null.
	 * The caller checks listPurchases for null before calling.
	 */
	private boolean getJustFoods(String foodsConfirmationCode, List<Transaction> listPurchases) {
		boolean justFoods = true;
		if (foodsConfirmationCode != null && listPurchases.size() > 0) {
			for (Transaction transaction : listPurchases) {
				if (transaction.getTransactionNumber().equalsIgnoreCase(foodsConfirmationCode)) {
					justFoods = false;
				}
			}
		}
		return justFoods;
	}

	public void getMyPurchases() {
		// Only starts the load. The converted results arrive later in onGetMyPurchases.
		getMyPurchasesInteractor.callMyPurchases();
	}

	public void deleteMyPurchases(String bookingId, String transactionNumber, String orderType) {

		// orderType must not be null, since a switch on a null String throws NullPointerException,
		// and an unknown type does nothing. Ticket records are removed by booking id, food orders
		// by transaction number, and combined purchases by both.
		switch (orderType) {
			case "BOLETOS":
				realmHelper.borrarTransaccion(bookingId);
				break;
			case "ALIMENTOS":
				CinepolisApplication.getInstance().borrarPedido(transactionNumber);
				break;
			case "BOLETOS_ALIMENTOS":
				realmHelper.borrarTransaccion(bookingId);
				CinepolisApplication.getInstance().borrarPedido(transactionNumber);
				break;
		}
	}

	private void orderPurchasesList(MyPurchasesSection sectionProgressPurchases, MyPurchasesSection sectionHistoryPurchases) {
		// In-progress purchases sort ascending by date, so the soonest comes first. History sorts
		// descending, so the newest comes first. For example, dates 5, 3 and 9 become 3, 5, 9 in
		// progress and 9, 5, 3 in history.
		Collections.sort(sectionProgressPurchases.getItems(), (model1, model2) -> {
			if (model1.getDateTime().equals(model2.getDateTime()))
				return 0;

			return model1.getDateTime().before(model2.getDateTime()) ? -1 : 1;
		});

		Collections.sort(sectionHistoryPurchases.getItems(), (model1, model2) -> {
			if (model1.getDateTime().equals(model2.getDateTime()))
				return 0;

			return model1.getDateTime().after(model2.getDateTime()) ? -1 : 1;

		});
	}
}
