/*
 * Builds Retrofit clients for the REST service interfaces, which convert JSON bodies with Gson and
 * return RxJava 2 types. Every getter goes through create, which builds a new Retrofit instance on
 * each call, so no client is cached or shared. The base address is read from a system property on
 * each call and falls back to a local default.
 */
package com.calrenex.mobile.rest;

import com.calrenex.mobile.rest.api_services.ApplicantService;
import com.calrenex.mobile.rest.api_services.AuthService;
import com.calrenex.mobile.rest.api_services.CalrenexService;
import com.calrenex.mobile.rest.api_services.InvitationsService;
import com.calrenex.mobile.rest.api_services.VacanciesService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    // The web API's address is a setting: the system property below, else this machine
    public static final String BASE_URL_SETTING = "calrenex.api.url";
    /**
     * Retrofit resolves relative service paths such as api/login against this base, and its
     * builder accepts a base URL only if it ends in a slash.
     */
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    /**
     * Reads the property on each call, so changing it affects only clients created afterwards; a
     * value without a trailing slash makes baseUrl throw IllegalArgumentException.
     */
    private static <S> S create(Class<S> service) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public static AuthService getAuthService() {
        return create(AuthService.class);
    }

    public static CalrenexService getCalrenexService() {
        return create(CalrenexService.class);
    }

    public static VacanciesService getVacanciesService() {
        return create(VacanciesService.class);
    }

    public static ApplicantService getApplicantService() {
        return create(ApplicantService.class);
    }

    public static InvitationsService getInvitationsService() {
        return create(InvitationsService.class);
    }
}
