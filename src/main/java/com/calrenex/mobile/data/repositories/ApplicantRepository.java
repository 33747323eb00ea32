/*
 * Makes remote calls about vacancies the user has applied to: listing them, and withdrawing one
 * application with a message. Both methods read the stored email and password from
 * UserDataRepository when called and pass them with the arguments to ApplicantService. The
 * service's reactive type comes back unchanged, with no scheduler set here.
 */
package com.calrenex.mobile.data.repositories;

import com.calrenex.mobile.data.RemoteSource;
import com.calrenex.mobile.rest.ApiClient;
import com.calrenex.mobile.rest.api_services.ApplicantService;
import com.calrenex.mobile.ui.vacancies.model.ApplicantResponse;
import com.calrenex.mobile.ui.vacancies.model.CancelResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

public class ApplicantRepository implements RemoteSource.ApplicantSource {

    private ApplicantService applicantService = ApiClient.getApplicantService();
    private UserDataRepository userDataRepository = new UserDataRepository();


    @Override
    public Single<CancelResponse> cancelApplying(int vacancyId, String message) {
        // The credentials are read on the calling thread at call time. A later change to the
        // stored User does not affect the Single already returned.
        String userEmail = userDataRepository.getUserEmail();
        String userPassword = userDataRepository.getUserPassword();
        return applicantService.cancelApplying(userEmail, userPassword, vacancyId, message);
    }

    @Override
    public Observable<ApplicantResponse> fetchAppliedVacancies() {
        String userEmail = userDataRepository.getUserEmail();
        String userPassword = userDataRepository.getUserPassword();
        return applicantService.getAppliedVacancies(userEmail, userPassword);
    }

}
