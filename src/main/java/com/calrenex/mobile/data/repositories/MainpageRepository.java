/*
 * Loads main page data from the network and caches one copy of it in Realm. fetchMainpageData
 * reads the stored User and then calls the remote service with its credentials. saveMainPage
 * replaces the cached copy, and getMainpageData and isMainpageExists read that cache. Each Realm
 * method opens the default instance and closes it before it returns.
 */
package com.calrenex.mobile.data.repositories;

import com.calrenex.mobile.data.LocalSource;
import com.calrenex.mobile.data.RemoteSource;
import com.calrenex.mobile.data.model.main_page.MainpageData;
import com.calrenex.mobile.data.model.user.User;
import com.calrenex.mobile.rest.ApiClient;
import com.calrenex.mobile.rest.api_services.CalrenexService;
import com.calrenex.mobile.utils.SchedulerProvider;
import com.orhanobut.logger.Logger;

import io.reactivex.Maybe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.realm.Realm;

public class MainpageRepository implements LocalSource.MainpageSource, RemoteSource.MainpageSource {

    private CalrenexService calrenexService = ApiClient.getCalrenexService();
    private UserDataRepository userDataRepository = new UserDataRepository();

    @Override
    public Maybe<MainpageData> fetchMainpageData() {
        // The chain starts from the stored User; if there is none, lookForUser emits an error and
        // no request is made. Both subscribeOn and observeOn use io, so the result also arrives
        // off the ui thread.
        return userDataRepository.lookForUser()
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().io())
                .flatMapMaybe(new Function<User, Maybe<MainpageData>>() {
                    @Override
                    public Maybe<MainpageData> apply(@NonNull User user) throws Exception {
                        Logger.d("MainpageRepository", "apply: email: " + user.getEmail());
                        return calrenexService.getMainPageData(user.getEmail(), user.getPassword());
                    }
                });
    }

    @Override
    public Maybe<MainpageData> getMainpageData() {
        Realm realm = Realm.getDefaultInstance();
        MainpageData md = realm.where(MainpageData.class).findFirst();
        // Realm is closed on both paths. The managed object is copied first because it cannot be
        // read once its instance is closed.
        if (md == null) {
            realm.close();
            return Maybe.empty();
        } else {
            md = realm.copyFromRealm(md);//copy object from realm
        }
        realm.close();
        return Maybe.just(md);
    }

    @Override
    public Boolean isMainpageExists() {
        // Returns true when at least one row exists. saveMainPage keeps the count at zero or one.
        return countMainpageData() != 0;
    }

    @Override
    public void saveMainPage(MainpageData mainpageData) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(transaction -> {
            // Deleting the old rows and writing the new one happen in one transaction, so
            // findFirst in getMainpageData sees only the latest save. The caller's object is
            // changed by setPrimaryKey before it is copied in.
            realm.delete(MainpageData.class);//delete all previous data
            mainpageData.setPrimaryKey(1);//Set static primary key to avoid data duplicates in Realm
            realm.copyToRealmOrUpdate(mainpageData);
        });
        realm.close();
    }

    private long countMainpageData() {
        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(MainpageData.class)
                .count();
        realm.close();
        return count;
    }
}
