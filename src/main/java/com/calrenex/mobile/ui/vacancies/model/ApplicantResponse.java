/*
 * Holds a reply that Gson binds from JSON: an applicantData list of VacancyModel entries, an
 * access flag, a response code and a subtitle. Both the getter and the setter for the list replace
 * null with an empty list, so callers can iterate over it without a null check.
 */
package com.calrenex.mobile.ui.vacancies.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ApplicantResponse {

    @SerializedName("applicantData")
    @Expose
    private List<VacancyModel> applicantData;

    @SerializedName("hasFullAccess")
    @Expose
    private Boolean fullAccess;

    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;

    @SerializedName("subTitle")
    @Expose
    private String subTitle;

    /**
     * Gson sets fields directly, so a reply without applicantData leaves the field null. The first
     * call then stores an immutable empty list, which throws on add or remove.
     */
    public List<VacancyModel> getApplicantData() {
        if (applicantData == null) applicantData = Collections.emptyList();
        return applicantData;
    }

    /**
     * Boxed Boolean, so this is null when hasFullAccess was absent, and unboxing it into a boolean
     * throws NullPointerException.
     */
    public Boolean getIsFullAccess() { return fullAccess; }

    public Integer getResponseCode() { return responseCode; }

    public String getSubTitle() { return subTitle; }

    public void setApplicantData(List<VacancyModel> vacancyData) {
        this.applicantData = vacancyData == null ? Collections.<VacancyModel>emptyList() : vacancyData;
    }

    public void setIsFullAccess(Boolean fullAccess) { this.fullAccess = fullAccess; }

    public void setResponseCode(Integer responseCode) { this.responseCode = responseCode; }

    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }

}
