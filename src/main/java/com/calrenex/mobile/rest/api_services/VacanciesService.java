/*
 * Retrofit contract for open vacancies, paged by position group, and for applying to one vacancy
 * with a message.
 */
package com.calrenex.mobile.rest.api_services;

import com.calrenex.mobile.ui.vacancies.model.ApplyResponse;
import com.calrenex.mobile.ui.vacancies.model.VacanciesResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VacanciesService {

    @FormUrlEncoded
    @POST("api/vacancies")
    Observable<VacanciesResponse> getOpenVacancies(@Field("email") String email, @Field("password") String password,
                                                   @Field("positionGroup") int positionGroup, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/vacancies/apply")
    Single<ApplyResponse> applyForVacancy(@Field("email") String email, @Field("password") String password,
                                          @Field("vacancyId") Integer vacancyId, @Field("message") String message);
}
