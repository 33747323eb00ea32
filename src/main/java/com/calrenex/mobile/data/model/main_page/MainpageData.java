/*
 * Realm-storable, Gson-mapped main-page reply holding a response code and the list of vacancy
 * groups.
 */
package com.calrenex.mobile.data.model.main_page;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MainpageData extends RealmObject {

    /**
     * The Realm primary key, assigned only through setPrimaryKey; no getter reads it back.
     */
    @PrimaryKey private int primaryKey;
    @Expose @SerializedName("responseCode") private int responseCode;
    @Expose @SerializedName("vacancyGroups") private RealmList<VacancyGroup> vacancyGroups;

    public int getResponseCode() {
        return responseCode;
    }

    public RealmList<VacancyGroup> getVacancyGroups() {
        return vacancyGroups;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }
}
