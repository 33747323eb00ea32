/*
 * Gives remote access to open vacancies and to applying for one. One fetchVacancies overload takes
 * credentials from the caller, and the other reads them from the stored User; both request one
 * page of vacancies for a position group. apply forwards the given username, password, vacancy id
 * and message unchanged.
 */
package com.calrenex.mobile.data.repositories;

import com.calrenex.mobile.data.RemoteSource;
import com.calrenex.mobile.rest.ApiClient;
import com.calrenex.mobile.rest.api_services.VacanciesService;
import com.calrenex.mobile.ui.vacancies.model.ApplyResponse;
import com.calrenex.mobile.ui.vacancies.model.VacanciesResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

public class VacanciesRepository implements RemoteSource.VacanciesSource {

    private VacanciesService vacanciesService = ApiClient.getVacanciesService();
    private UserDataRepository userDataRepository = new UserDataRepository();

    @Override
    public Observable<VacanciesResponse> fetchVacancies(String email, String password, int positionGroup, int page) {
        return vacanciesService.getOpenVacancies(email, password, positionGroup, page);
    }

    @Override
    public Single<ApplyResponse> apply(String username, String password, Integer vacancyId, String message) {
        return vacanciesService.applyForVacancy(username, password, vacancyId, message);
    }

    /**
     * Makes the same request as the four-argument overload, but reads the stored email and
     * password when this method is called.
     */
    @Override
    public Observable<VacanciesResponse> fetchVacancies(int positionGroup, int page) {
        String email = userDataRepository.getUserEmail();
        String password = userDataRepository.getUserPassword();
        return vacanciesService.getOpenVacancies(email, password, positionGroup, page);
    }
}
