// Stand-in for the missing parts of the ZenroRen payment SDK (pe.com.zenroren, not served): the settings of one payment.
package pe.com.zenroren.lib;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the settings of one payment in fields through setters that only store what they are
 * given, while getMerchantDefinedData hands out the single map created with the object, so entries
 * callers put into it stay with this context.
 */
public class ZenroRenConfigurationContext {

    public enum ZenroRenCurrency {
        PEN
    }

    private boolean testing;
    private String endPointURL;
    private Map<String, Object> data;
    private String accessKeyId;
    private String secretAccess;
    private String customerFirstName;
    private String customerLastName;
    private String customerEmail;
    private String merchantId;
    private ZenroRenCurrency currency;
    private float amount;
    private String transactionId;
    private String externalTransactionId;
    private String userTokenId;
    private final Map<String, String> merchantDefinedData = new HashMap<>();

    public void setTesting(boolean testing) {
        this.testing = testing;
    }

    public void setEndPointURL(String endPointURL) {
        this.endPointURL = endPointURL;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setSecretAccess(String secretAccess) {
        this.secretAccess = secretAccess;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setCurrency(ZenroRenCurrency currency) {
        this.currency = currency;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setExternalTransactionId(String externalTransactionId) {
        this.externalTransactionId = externalTransactionId;
    }

    public void setUserTokenId(String userTokenId) {
        this.userTokenId = userTokenId;
    }

    public Map<String, String> getMerchantDefinedData() {
        return merchantDefinedData;
    }
}
