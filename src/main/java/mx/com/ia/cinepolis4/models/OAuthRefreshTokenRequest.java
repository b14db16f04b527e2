/*
 * A mutable holder for a token refresh request, with grant type, client id and secret, country
 * code, refresh token and access token, each filled through its setter. It does not extend
 * BaseBean. The access token has a setter but no getter, so it can be set but not read back
 * through this class.
 */
package mx.com.ia.cinepolis4.models;

public class OAuthRefreshTokenRequest {
    private String grantType;
    private String clientId;
    private String clientSecret;
    private String countryCode;
    private String refreshToken;
    private String accesToken;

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

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setAccesToken(String accesToken) {
        this.accesToken = accesToken;
    }
}
