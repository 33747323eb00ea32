/*
 * Asks the remote service to send the user's documents to a given address. It passes the stored
 * account credentials plus the target email and the withScans value as given.
 */
package com.calrenex.mobile.data.repositories;

import com.calrenex.mobile.data.RemoteSource;
import com.calrenex.mobile.rest.ApiClient;
import com.calrenex.mobile.rest.api_services.CalrenexService;
import com.calrenex.mobile.ui.documents.model.SendDocsResponse;

import io.reactivex.Single;

public class DocumentsRepository implements RemoteSource.DocumentsSource {

    private CalrenexService calrenexService = ApiClient.getCalrenexService();
    private UserDataRepository userDataRepository = new UserDataRepository();

    @Override
    public Single<SendDocsResponse> sendDocsToEmail(String email, int withScans) {
        // The target email is separate from the account email read from storage, and both are
        // sent.
        return calrenexService.sendDocuments(userDataRepository.getUserEmail(),
                userDataRepository.getUserPassword(), email, withScans);
    }
}
