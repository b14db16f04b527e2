package mx.com.ia.cinepolis4.realm;

import io.realm.annotations.RealmModule;

import mx.com.ia.cinepolis4.ui.boletos.model.Boleto;
import mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

/**
 * The Realm classes of the main app: the purchased tickets and their seats.
 */
@RealmModule(classes = {Transaction.class, RealmSeatSelected.class, Boleto.class})
public class CinepolisRealmModule {
}
