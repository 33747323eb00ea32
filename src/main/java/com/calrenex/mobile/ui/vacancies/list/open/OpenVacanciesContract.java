/*
 * Defines the two sides of the open-vacancies list screen: the view receives vacancy pages, footer
 * states and row updates, while the presenter loads the next page, the current page or the first
 * page on request.
 */
package com.calrenex.mobile.ui.vacancies.list.open;

import com.calrenex.mobile.BasePresenter;
import com.calrenex.mobile.ui.BaseFragmentView;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;

import java.util.List;

public interface OpenVacanciesContract {

    interface View extends BaseFragmentView {

        void displayVacancies(List<VacancyModel> vacancies);

        void clearPreviousVacancies();

        void onVacancyApplied(int adapterPosition);

        void openDetails(int adapterPosition, VacancyModel vacancy);

        void openShortDetails(int adapterPosition, VacancyModel vacancy);


        void clearFooter();

        void showBottomListErrorMessage();

        void disableEndlessScrolling();

        void displayFooterProgress();

    }

    interface Presenter extends BasePresenter {

        /**
         * fetchVacanciesNext is driven by the list's endless scrolling, and refreshVacancies by
         * pull-to-refresh and each new view.
         */
        void fetchVacanciesNext();

        void fetchVacanciesPrevious();

        void refreshVacancies();

    }

    class PositionGroup {



    }

}
