/*
 * Retrofit contract for invitations: list them, then accept or refuse one by its id, with each
 * request posting email and password as form fields.
 */
package com.calrenex.mobile.rest.api_services;

import com.calrenex.mobile.ui.vacancies.model.InvitationResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InvitationsService {

    @FormUrlEncoded
    @POST("api/invitations")
    Observable<InvitationResponse> getInvitationsList(@Field("email") String email, @Field("password") String password);

    /**
     * Accept and refuse have the same shape and return untyped JSON, so callers have to read the
     * reply fields themselves.
     */
    @FormUrlEncoded
    @POST("api/invitations/accept")
    Single<JsonObject> acceptInvitation(@Field("email") String email, @Field("password") String password,
                                        @Field("id") int id);

    @FormUrlEncoded
    @POST("api/invitations/refuse")
    Single<JsonObject> refuseInvitation(@Field("email") String email, @Field("password") String password,
                                        @Field("id") int id);
}
