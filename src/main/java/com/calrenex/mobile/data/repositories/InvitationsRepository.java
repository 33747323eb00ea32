/*
 * Gives remote access to the user's invitations: listing them, and accepting or refusing one by
 * its integer id. Each method reads the stored email and password through UserDataRepository when
 * called and forwards them to InvitationsService. It returns the service's Observable or Single as
 * is.
 */
package com.calrenex.mobile.data.repositories;

import com.calrenex.mobile.data.RemoteSource;
import com.calrenex.mobile.rest.ApiClient;
import com.calrenex.mobile.rest.api_services.InvitationsService;
import com.calrenex.mobile.ui.vacancies.model.InvitationResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;

public class InvitationsRepository implements RemoteSource.InvitationsSource {

    /**
     * Obtained from ApiClient once, when the repository is created.
     */
    private InvitationsService invitationsService = ApiClient.getInvitationsService();
    private UserDataRepository userDataRepository = new UserDataRepository();


    @Override
    public Observable<InvitationResponse> fetchInvitations() {
        String email = userDataRepository.getUserEmail();
        String password = userDataRepository.getUserPassword();
        return invitationsService.getInvitationsList(email, password);
    }

    @Override
    public Single<JsonObject> acceptInvitation(int invitation) {
        String email = userDataRepository.getUserEmail();
        String password = userDataRepository.getUserPassword();
        return invitationsService.acceptInvitation(email, password, invitation);
    }

    @Override
    public Single<JsonObject> refuseInvitation(int invitation) {
        String email = userDataRepository.getUserEmail();
        String password = userDataRepository.getUserPassword();
        return invitationsService.refuseInvitation(email, password, invitation);
    }
}
