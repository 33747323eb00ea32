/*
 * Contract for the position groups screen: the presenter loads or refreshes main-page data, and
 * the view reports connectivity and shows either the fetched groups or a built-in default list.
 */
package com.calrenex.mobile.ui.open_vacancies_positions;

import com.calrenex.mobile.BasePresenter;
import com.calrenex.mobile.data.model.main_page.VacancyGroup;
import com.calrenex.mobile.ui.BaseFragmentView;

import java.util.List;

public interface VacanciesPositionContract {

    interface View extends BaseFragmentView {
        boolean isOnline();

        void displayMainpageData(List<VacancyGroup> vacancyGroups);

        void displayDefaultMainpage();
    }

    interface Presenter extends BasePresenter {
        void getMainpageData();

        void refreshMainPageData();
    }
}
