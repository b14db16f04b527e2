/*
 * A token response with the access token, refresh token and token type, mapped from snake_case
 * JSON keys through SerializedName; it has getters only.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

public class OAuthTokenResponse extends BaseBean {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }
}
