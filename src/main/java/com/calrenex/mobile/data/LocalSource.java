/*
 * Declares the local persistence contracts: one for cached main-page data, and one for the
 * signed-in user's stored fields, lookup, save, delete and salary and date update.
 */
package com.calrenex.mobile.data;

import com.calrenex.mobile.data.model.main_page.MainpageData;
import com.calrenex.mobile.data.model.user.User;

import io.reactivex.Maybe;
import io.reactivex.Single;

public interface LocalSource {

    interface MainpageSource {
        Maybe<MainpageData> getMainpageData();

        Boolean isMainpageExists();

        void saveMainPage(MainpageData mainpageData);
    }

    interface UserSource {
        void deleteUser();

        String getAvatarHash();

        String getFirstName();

        String getLastName();

        String getReadyDate();

        String getSalary();

        long getUserCount();

        String getUserEmail();

        String getUserPassword();

        Boolean hasUserFullAccess();

        Boolean isUserGold();

        Single<User> lookForUser();

        void saveUser(User user);

        /**
         * Takes readyDate first and salary second, which is the reverse of the account screen's
         * saveSalaryAndDate; AccountPresenter passes them in this order.
         */
        void updateSalaryAndDate(String readyDate, String salary);
    }
}
