/*
 * Realm-storable, Gson-mapped entry for one position group within a main-page section, holding its
 * group id, title and vacancy count.
 */
package com.calrenex.mobile.data.model.main_page;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Content extends RealmObject {

    @Expose @SerializedName("groupId") private int groupId;
    @Expose @SerializedName("title") private String title;
    /**
     * Kept as a String as mapped from JSON; no numeric parsing happens here.
     */
    @Expose @SerializedName("vacanciesCount") private String vacanciesCount;

    /**
     * The no-argument constructor lets Realm and Gson create instances; VacanciesPositionFragment
     * also builds default entries by hand through the setters and leaves this count null.
     */
    public Content() {
    }

    public int getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public String getVacanciesCount() {
        return vacanciesCount;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVacanciesCount(String vacanciesCount) {
        this.vacanciesCount = vacanciesCount;
    }
}
