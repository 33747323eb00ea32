/*
 * Stores the single signed-in User in Realm. The other repositories use it to get credentials, and
 * callers use it to read or change profile fields. Most getters go through getCurrentUser, which
 * opens Realm, copies out the first User and closes the instance, so each call returns detached
 * data. saveUser will not add a second User, so deleteUser must run before a different account is
 * saved.
 */
package com.calrenex.mobile.data.repositories;

import com.calrenex.mobile.data.LocalSource;
import com.calrenex.mobile.data.model.user.User;

import io.reactivex.Single;
import io.realm.Realm;

public class UserDataRepository implements LocalSource.UserSource {

    @Override
    public void deleteUser() {
        Realm realm = Realm.getDefaultInstance();
        // This deletes User objects only; the call does not touch the linked UserData rows.
        realm.executeTransaction(realm1 -> realm1.delete(User.class));
        realm.close();
    }

    @Override
    public String getAvatarHash() {
        // Each profile getter loads a fresh copy of the User, so two calls can see different data
        // if the record changed in between.
        return getCurrentUser().getUserData().getAvatar();
    }

    @Override
    public String getFirstName() {
        return getCurrentUser().getUserData().getFirstName();
    }

    @Override
    public String getLastName() {
        return getCurrentUser().getUserData().getLastName();
    }

    @Override
    public String getReadyDate() {
        return getCurrentUser().getUserData().getReadyDate();
    }

    @Override
    public String getSalary() {
        return getCurrentUser().getUserData().getSalary();
    }


    @Override
    public long getUserCount() {
        Realm realm = Realm.getDefaultInstance();
        // Counts all User rows; saveUser keeps this at zero or one.
        long count = realm.where(User.class).count();
        realm.close();
        return count;
    }

    @Override
    public String getUserEmail() {
        return getCurrentUser().getEmail();
    }

    @Override
    public String getUserPassword() {
        return getCurrentUser().getPassword();
    }

    @Override
    public Boolean hasUserFullAccess() {
        return getCurrentUser().getUserData().isFullAccess();
    }

    @Override
    public Boolean isUserGold() {
        return getCurrentUser().getUserData().getGoldStatus();
    }

    @Override
    public Single<User> lookForUser() {

        // A missing record comes back as an error on the returned Single, so subscribers see it in
        // onError.
        Realm realm = Realm.getDefaultInstance();
        User userRealm;
        User userFromRealm;

        userRealm = realm.where(User.class).findFirst();//Check for existing user in Realm
        if (userRealm == null) {
            realm.close();
            return Single.error(new IllegalStateException("There is no User record in Realm"));
        }
        // The object is copied before Realm closes, because a managed object cannot be read after
        // its instance is closed.
        userFromRealm = realm.copyFromRealm(userRealm);
        realm.close();

        return Single.just(userFromRealm);
    }

    @Override
    public void saveUser(User user) {

        Realm realm = Realm.getDefaultInstance();

        try {
            //Use that check to avoid data duplicate
            //To store User model in Realm must be previously removed
            boolean isUserExists = realm.where(User.class).count() > 0;
            // The exception is caught just below and only printed. So calling saveUser while a
            // User exists leaves the stored one unchanged and tells the caller nothing.
            if (isUserExists) {
                throw new IllegalStateException("There is a User record in Realm already. Remove the previous one first");
            } else {
                realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(user));
            }
            realm.close();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }finally {
            realm.close();
        }
    }

    @Override
    public void updateSalaryAndDate(final String readyDate, final String salary) {
        Realm realm = Realm.getDefaultInstance();

        // getCurrentUser returns a detached copy. The edits below change nothing in Realm until
        // copyToRealmOrUpdate writes the whole object back by its primary key.
        User userFromRealm = getCurrentUser();

        //Change values
        userFromRealm.getUserData().setReadyDate(readyDate);
        userFromRealm.getUserData().setSalary(salary);

        //Persist data in Realm
        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(userFromRealm));

        realm.close();

    }

    //Load user from Realm
    private User getCurrentUser() {
        // Expects a User row to exist. Code that may run before login can check getUserCount or
        // use lookForUser instead.
        Realm realm = Realm.getDefaultInstance();

        //Get user from Realm
        User userRealm = realm.where(User.class).findFirst();
        User userFromRealm = realm.copyFromRealm(userRealm);

        //Close RealmInstance
        realm.close();

        return userFromRealm;
    }
}
