/*
 * Realm-stored record of the signed-in account. It holds the login email and password and a linked
 * UserData profile. The public three-argument constructor always sets id 1, so each User built
 * with it shares one primary key.
 */
package com.calrenex.mobile.data.model.user;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class User extends RealmObject {

    /**
     * The primary key decides which row copyToRealmOrUpdate replaces when a User is written back.
     */
    @PrimaryKey private int id;
    private String email;
    private String password;
    private UserData userData;

    @Ignore private int versionCode;
    @Ignore private double versionName;

    //Externally usable constructor
    public User(String email, String password, UserData userData) {
        // Because the key is fixed, copyToRealmOrUpdate on a User built here overwrites the row
        // with id 1 instead of adding a second row.
        this.id = 1;
        this.email = email;
        this.password = password;
        this.userData = userData;
    }
    /**
     * Realm needs this no-argument constructor to build instances. It leaves id at 0.
     */
    public User() {
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public UserData getUserData() {
        return userData;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public double getVersionName() {
        return versionName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(double versionName) {
        this.versionName = versionName;
    }

    /**
     * Does the same as setUserData: it swaps the linked profile object and stores nothing by
     * itself.
     */
    public void updateAccountData(UserData userData){
        this.userData = userData;
    }

}
