/*
 * Describes how the invitations screen and its presenter talk to each other. The presenter loads,
 * refreshes, accepts and refuses invitations, then drives the screen through the View callbacks:
 * filling or clearing the list, toggling the empty message, and reporting outcomes.
 */
package com.calrenex.mobile.ui.vacancies.list.invitations;

import com.calrenex.mobile.BasePresenter;
import com.calrenex.mobile.ui.BaseFragmentView;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;

import java.util.List;

public interface InvitationsContract {

    /**
     * Callbacks the presenter makes on the UI. A position passed into a confirm dialog is carried
     * through the presenter and comes back unchanged in removeInvitationFromList.
     */
    interface View extends BaseFragmentView {

        void clearPreviousInvitations();

        void disableEndlessScrolling();

        void displayConfirmAcceptDialog(int position, VacancyModel model);

        void displayConfirmRefuseDialog(int position, VacancyModel model);

        void displayInvitations(List<VacancyModel> models);

        void hideEmptyMessage();

        void openDetails(int position, VacancyModel model);

        void openShortDetails(int position, VacancyModel model);

        void removeInvitationFromList(int position);

        void showEmptyMessage();

        void showErrorAcceptMessage();

        void showErrorRefuseMessage();

        void showSuccessAcceptMessage(String vacancyTitle, int vacancyId);

        void showSuccessRefuseMessage();
    }

    /**
     * Actions the screen triggers. The fragment calls unsubscribe from BasePresenter in
     * onDestroyView to drop pending requests.
     */
    interface Presenter extends BasePresenter {

        void acceptInvitation(int position, int vacId, String vacTitle);

        void fetchInvitations();

        void refreshInvitations();

        void refuseInvitation(int position, int vacId);
    }
}
