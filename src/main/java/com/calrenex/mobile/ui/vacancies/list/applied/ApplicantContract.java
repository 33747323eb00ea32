/*
 * Declares the two sides of the applied-vacancies screen. The presenter loads, refreshes and
 * cancels applications, and it drives the view to show the items, the progress state, the empty
 * state and toast messages.
 */
package com.calrenex.mobile.ui.vacancies.list.applied;

import com.calrenex.mobile.BasePresenter;
import com.calrenex.mobile.ui.BaseFragmentView;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;

import java.util.List;

public interface ApplicantContract {

    interface Presenter extends BasePresenter {

        void fetchAppliedVacancies();

        /**
         * The presenter sends vacancyId and comment with the cancel request, and passes position
         * back to removeVacancyFromList once the request succeeds.
         */
        void cancelVacancy(int position, int vacancyId, String vacancyTitle, String comment);

        void refreshVacancies();


    }

    interface View extends BaseFragmentView {

        void displayAppliedVacancies(List<VacancyModel> items);

        void removeVacancyFromList(int position);

        void clearPreviousVacancies();

        void openDetails(int position, VacancyModel vacancy);

        void openShortDetails(int position, VacancyModel vacancy);

        /**
         * The presenter calls this when a loaded page has fewer than 20 items, which it treats as
         * the last page.
         */
        void disableEndlessScrolling();

        void showEmptyMessage();

        void showSuccessCancelMessage();

        void showErrorCancelMessage();

        void hideEmptyMessage();

        void displayConfirmCancelDialog(int position, VacancyModel vacancyModel);
    }
}
