/*
 * Realm-storable, Gson-mapped titled section of the main page holding its list of position-group
 * Content entries.
 */
package com.calrenex.mobile.data.model.main_page;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class VacancyGroup extends RealmObject {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("content") private RealmList<Content> content;

    /**
     * The empty constructor serves Realm and Gson; the two-argument one builds the default
     * sections without a server reply.
     */
    public VacancyGroup() {
    }

    public VacancyGroup(String title, RealmList<Content> content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public RealmList<Content> getContent() {
        return content;
    }
}
