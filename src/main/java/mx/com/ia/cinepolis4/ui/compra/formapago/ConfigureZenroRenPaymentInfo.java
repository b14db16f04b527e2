/*
 * Builds a ZenroRen configuration context for one order from the transaction id, the order total
 * and the buyer's billing data. It adds a stored user token when the app's preferences contain
 * one.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;

import java.util.HashMap;

import mx.com.ia.cinepolis4.CinepolisApplication;

import pe.com.zenroren.lib.ZenroRenConfigurationContext;

/**
 * Builds the ZenroRen checkout configuration for one order. The amount is in PEN, and the
 * transaction id identifies the purchase.
 */
public class ConfigureZenroRenPaymentInfo {

    /**
     * Request code the caller uses to tell the ZenroRen result apart from other activity results.
     */
    public static final int REQUEST_CODE_VISA_NET = 10103;
    /**
     * Value the configuration sends as its external transaction id.
     */
    private static final String externalTransactionId = "mx.com.ia.cinepolis4";
    private static final String TAG = ConfigureZenroRenPaymentInfo.class.getSimpleName();

    /**
     * Returns a new context on each call. If any step throws, the exception is caught and the
     * partly filled context is returned, or null if construction itself failed. A null billTo
     * therefore leaves the customer and later fields unset.
     */
    public static ZenroRenConfigurationContext initData(String transactionId, float totalOrden,
                                                       DatosUsuarioNew billTo) {
        ZenroRenConfigurationContext zenroRenConfigurationContext = null;
        try {

            zenroRenConfigurationContext = new ZenroRenConfigurationContext();
            zenroRenConfigurationContext.setTesting(false);

            zenroRenConfigurationContext.setEndPointURL("https://api.vnforapps.com/api.tokenization/api/v2");
            // Each call installs a fresh empty map as the context's data.
            zenroRenConfigurationContext.setData(new HashMap<>());
            zenroRenConfigurationContext.setAccessKeyId("");
            zenroRenConfigurationContext.setSecretAccess("");

            zenroRenConfigurationContext.setCustomerFirstName(billTo.getFirstName());
            zenroRenConfigurationContext.setCustomerLastName(billTo.getLastName());
            zenroRenConfigurationContext.setCustomerEmail(billTo.getEmail());

            zenroRenConfigurationContext.setMerchantId("YOUR_MERCHANT_ID");
            zenroRenConfigurationContext.setCurrency(ZenroRenConfigurationContext.ZenroRenCurrency.PEN);
            // totalOrden is passed unchanged, in the currency set on the line above.
            zenroRenConfigurationContext.setAmount(totalOrden);
            //número de transacción
            zenroRenConfigurationContext.setTransactionId(transactionId);
            //se asigna el package name de la aplicación
            zenroRenConfigurationContext.setExternalTransactionId(externalTransactionId);

            // The token is set only when the key is present. A missing key leaves the user token
            // at the library's default.
            if (CinepolisApplication.getInstance().getPrefs().contains("KEY_ZENROREN_TOKEN_USER"))
                zenroRenConfigurationContext.setUserTokenId(CinepolisApplication.getInstance().getPrefs().getString("KEY_ZENROREN_TOKEN_USER", ""));

            // Adds "field3" to the map returned by getMerchantDefinedData, after all other fields
            // are set.
            zenroRenConfigurationContext.getMerchantDefinedData().put("field3", "movil");

        } catch (Exception e) {
        }
        return zenroRenConfigurationContext;
    }

}
