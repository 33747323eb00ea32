/*
 * Retrofit contract for the login endpoints: one posts an email for a token, the other posts an
 * email and a password and yields raw JSON.
 */
package com.calrenex.mobile.rest.api_services;

import com.calrenex.mobile.ui.login.model.Token;
import com.google.gson.JsonObject;

import io.reactivex.Maybe;
import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthService {

    @FormUrlEncoded
    @POST("api/token")
    Single<Token> getLoginToken(@Field("email") String email);

    /**
     * The Java parameter is named hash, but it is sent in the password field.
     */
    @FormUrlEncoded
    @POST("api/login")
    Maybe<JsonObject> login(@Field("email") String email, @Field("password") String hash);
}
