/*
 * Retrofit contract for the applications endpoints: posting form-encoded credentials lists the
 * user's applications, and adding a vacancy id and a message cancels one of them.
 */
package com.calrenex.mobile.rest.api_services;

import com.calrenex.mobile.ui.vacancies.model.ApplicantResponse;
import com.calrenex.mobile.ui.vacancies.model.CancelResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApplicantService {

    @FormUrlEncoded
    @POST("api/applications")
    Observable<ApplicantResponse> getAppliedVacancies(@Field("email") String email, @Field("password") String password);

    /**
     * Credentials travel as plain form fields in the body of each request, together with the
     * vacancy id and the message.
     */
    @FormUrlEncoded
    @POST("api/applications/cancel")
    Single<CancelResponse> cancelApplying(@Field("email") String email, @Field("password") String password,
                                          @Field("vacancyId") int vacancyId, @Field("message") String message);
}
