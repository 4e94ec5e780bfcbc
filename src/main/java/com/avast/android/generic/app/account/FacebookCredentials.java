/*
 * Holds a Facebook access token and its expiry. FacebookAuthenticator fills the expiry from
 * Session.getExpirationDate().getTime(), which is milliseconds since the epoch. Only getters are
 * exposed.
 */
package com.avast.android.generic.app.account;

public class FacebookCredentials {
    private String accessToken;
    private long expirationTime;

    public FacebookCredentials(String accessToken, long expirationTime) {
        this.accessToken = accessToken;
        this.expirationTime = expirationTime;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpirationTime() {
        return expirationTime;
    }
}
