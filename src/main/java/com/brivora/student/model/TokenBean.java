package com.brivora.student.model;

/**
 * The OAuth token reply of oauth/token (password and refresh_token grants). expires_in is in
 * seconds.
 */
public class TokenBean {

    private String access_token;
    private String token_type;
    private String refresh_token;
    private int expires_in;
    private String scope;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getScope() {
        return scope;
    }
}
