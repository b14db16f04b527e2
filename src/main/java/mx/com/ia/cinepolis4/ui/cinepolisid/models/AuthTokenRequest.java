/*
 * A mutable token request holding a country code, a username and a password, plus a grant type, a
 * client id and a client secret, each with a plain getter and setter. It is not Serializable and
 * does not extend BaseBean. Nothing checks the values, so null or empty fields are kept as set.
 */
package mx.com.ia.cinepolis4.ui.cinepolisid.models;

public class AuthTokenRequest {

    private String countryCode;
    private String username;
    private String password;
    private String grantType;
    private String clientId;
    private String clientsecret;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientsecret() {
        return clientsecret;
    }

    public void setClientsecret(String clientsecret) {
        this.clientsecret = clientsecret;
    }
}
