/*
 * Declares server-facing data contracts grouped by feature: account data, applications, login,
 * documents, invitations, main page and vacancies. Single types carry one reply, Maybe types a
 * reply that may be absent, and Observable types the list fetches. Unlike the Retrofit services
 * under rest, which all post email and password fields, only login, apply and the four-argument
 * fetchVacancies take credentials here.
 */
package com.calrenex.mobile.data;

import com.calrenex.mobile.data.model.main_page.MainpageData;
import com.calrenex.mobile.ui.account.model.SaveAccountDataResponse;
import com.calrenex.mobile.ui.documents.model.SendDocsResponse;
import com.calrenex.mobile.ui.vacancies.model.ApplicantResponse;
import com.calrenex.mobile.ui.vacancies.model.ApplyResponse;
import com.calrenex.mobile.ui.vacancies.model.CancelResponse;
import com.calrenex.mobile.ui.vacancies.model.InvitationResponse;
import com.calrenex.mobile.ui.vacancies.model.VacanciesResponse;
import com.google.gson.JsonObject;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface RemoteSource {

    interface AccountDataSource {
        Single<SaveAccountDataResponse> sendSalaryAndDate(String salary, String date);
    }

    interface ApplicantSource {
        Single<CancelResponse> cancelApplying(int vacancyId, String message);

        Observable<ApplicantResponse> fetchAppliedVacancies();
    }

    interface AuthentificationSource {
        Maybe<JsonObject> login(String email, String password);
    }

    interface DocumentsSource {
        Single<SendDocsResponse> sendDocsToEmail(String email, int withScans);
    }

    interface InvitationsSource {
        Observable<InvitationResponse> fetchInvitations();

        Single<JsonObject> acceptInvitation(int invitation);

        Single<JsonObject> refuseInvitation(int invitation);
    }

    interface MainpageSource {
        Maybe<MainpageData> fetchMainpageData();
    }

    interface VacanciesSource {
        /**
         * This overload passes credentials explicitly; the two-argument overload below takes only
         * the position group and the page.
         */
        Observable<VacanciesResponse> fetchVacancies(String email, String password, int positionGroup, int page);

        /**
         * vacancyId is a boxed Integer, the same type that VacanciesService.applyForVacancy
         * declares for its field.
         */
        Single<ApplyResponse> apply(String username, String password, Integer vacancyId, String message);

        Observable<VacanciesResponse> fetchVacancies(int positionGroup, int page);
    }
}
