/*
 * Maps a vacancies reply from JSON through Gson into a list of VacancyModel entries, an access
 * flag, a response code and a subtitle, each with a plain getter and setter.
 */
package com.calrenex.mobile.ui.vacancies.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VacanciesResponse {

    @SerializedName("vacanciesData")
    @Expose
    private List<VacancyModel> vacanciesData;

    /**
     * These are primitive boolean and int fields, so a missing key yields false or 0 instead of
     * null.
     */
    @SerializedName("hasFullAccess")
    @Expose
    private boolean fullAccess;

    @SerializedName("responseCode")
    @Expose
    private int responseCode;

    @SerializedName("subTitle")
    @Expose
    private String subTitle;

    public boolean getIsFullAccess() {
        return fullAccess;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * No null guard here: an absent vacanciesData key, or a null passed to the setter, leaves this
     * null.
     */
    public List<VacancyModel> getVacanciesData() {
        return vacanciesData;
    }

    public void setIsFullAccess(boolean fullAccess) {
        this.fullAccess = fullAccess;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setVacanciesData(List<VacancyModel> vacanciesData) {
        this.vacanciesData = vacanciesData;
    }
}
