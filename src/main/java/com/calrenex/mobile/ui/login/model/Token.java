/*
 * Gson model of the token endpoint's reply: a response code and the token string.
 */
package com.calrenex.mobile.ui.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Token {

    @Expose @SerializedName("responseCode") private int responseCode;
    @Expose @SerializedName("token") private String token;

    public int getResponseCode() {
        return responseCode;
    }

    public String getToken() {
        return token;
    }
}
