/*
 * Sends a new salary and ready date to the remote service. It signs the request with the email and
 * password read from the stored User.
 */
package com.calrenex.mobile.data.repositories;

import com.calrenex.mobile.data.RemoteSource;
import com.calrenex.mobile.rest.ApiClient;
import com.calrenex.mobile.rest.api_services.CalrenexService;
import com.calrenex.mobile.ui.account.model.SaveAccountDataResponse;

import io.reactivex.Single;

public class AccountRepository implements RemoteSource.AccountDataSource {

    private CalrenexService calrenexService = ApiClient.getCalrenexService();
    private UserDataRepository userDataRepository = new UserDataRepository();


    @Override
    public Single<SaveAccountDataResponse> sendSalaryAndDate(String salary, String date) {
        // The credentials are read from Realm when this method is called, not when the Single is
        // subscribed. The local User's salary and date are not updated here.
        return calrenexService.saveAccountData(userDataRepository.getUserEmail(),
                userDataRepository.getUserPassword(), salary, date);
    }
}
