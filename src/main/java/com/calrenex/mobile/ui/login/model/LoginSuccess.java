/*
 * Gson model of a successful login reply that exposes the nested userData object.
 */
package com.calrenex.mobile.ui.login.model;

import com.calrenex.mobile.data.model.user.UserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginSuccess {

    @Expose @SerializedName("userData") private UserData userData;

    public UserData getUserData() {
        return userData;
    }
}
