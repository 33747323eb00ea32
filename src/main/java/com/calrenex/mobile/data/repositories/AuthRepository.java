/*
 * Logs in in two steps. First it fetches a token for the email; then it sends the password
 * combined with that token through Sha512.toSha512, and it emits the server's JSON reply. A 400
 * response code at either step becomes a LoginResponseError, with code 1 for the token step and
 * code 2 for the login step. Each request runs on the io scheduler and delivers on the ui
 * scheduler.
 */
package com.calrenex.mobile.data.repositories;

import com.calrenex.mobile.data.RemoteSource;
import com.calrenex.mobile.rest.ApiClient;
import com.calrenex.mobile.rest.api_services.AuthService;
import com.calrenex.mobile.rest.error.LoginResponseError;
import com.calrenex.mobile.utils.SchedulerProvider;
import com.calrenex.mobile.utils.Sha512;
import com.google.gson.JsonObject;

import io.reactivex.Maybe;

public class AuthRepository implements RemoteSource.AuthentificationSource {

    private AuthService authService = ApiClient.getAuthService();

    @Override
    public Maybe<JsonObject> login(final String email, final String password) {
        return authService.getLoginToken(email)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                //Throw exception when the token request answers with responseCode == 400
                .doOnSuccess(token -> {
                    // An exception thrown inside doOnSuccess turns into onError. So a 400 here
                    // stops the chain before the hash is built and before the second request is
                    // made.
                    if(token.getResponseCode() == 400){
                        throw new LoginResponseError(1);
                    }
                })
                .flatMapMaybe(token -> {
                    final String hashPass = Sha512.toSha512(password, token.getToken());
                    // If this login Maybe completes empty, the outer Maybe also completes empty
                    // and the check below never runs.
                    return authService.login(email, hashPass)
                            .subscribeOn(SchedulerProvider.getInstance().io())
                            .observeOn(SchedulerProvider.getInstance().ui());
                })
                .doOnSuccess(jsonObject -> {
                    //Throw exception each time, when responseCode == 400
                    if(jsonObject.get("responseCode").getAsInt() == 400 ){
                        // Code 2 tells the caller that the login step failed, not the token step.
                        throw new LoginResponseError(2);
                    }
                });

    }
}
