/*
 * Retrofit contract for the main page, account and documents endpoints, each a form-encoded POST
 * that carries email and password first.
 */
package com.calrenex.mobile.rest.api_services;

import com.calrenex.mobile.data.model.main_page.MainpageData;
import com.calrenex.mobile.ui.account.model.SaveAccountDataResponse;
import com.calrenex.mobile.ui.documents.model.SendDocsResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CalrenexService {

    @FormUrlEncoded
    @POST("api/mainpage")
    Maybe<MainpageData> getMainPageData(@Field("email") String email, @Field("password") String password);

    /**
     * The date parameter is sent as readyDate; salary and date go out exactly as given, with no
     * formatting.
     */
    @FormUrlEncoded
    @POST("api/account")
    Single<SaveAccountDataResponse> saveAccountData(@Field("email") String email, @Field("password") String password,
                                                    @Field("salary") String salary, @Field("readyDate") String date);

    /**
     * toEmail is the address that receives the documents, and withScans is sent as its integer
     * form value.
     */
    @FormUrlEncoded
    @POST("api/documents")
    Single<SendDocsResponse> sendDocuments(@Field("email") String email, @Field("password") String password,
                                           @Field("toEmail") String toEmail, @Field("withScans") int withScans);
}
