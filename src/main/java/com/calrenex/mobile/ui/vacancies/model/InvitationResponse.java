/*
 * Models a reply whose invitationData array Gson binds to VacancyModel entries, along with an
 * access flag, a response code and a subtitle, all reached through plain accessors.
 */
package com.calrenex.mobile.ui.vacancies.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class InvitationResponse {

    @SerializedName("invitationData")
    @Expose
    private List<VacancyModel> invitationData;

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
     * Returns the field as Gson left it. When the reply has no invitationData key this is null,
     * because only the setter replaces null with an empty list.
     */
    public List<VacancyModel> getInvitationData() { return invitationData; }

    public Boolean getIsFullAccess() { return fullAccess; }

    public Integer getResponseCode() { return responseCode; }

    public String getSubTitle() {
        return subTitle;
    }

    public void setInvitationData(List<VacancyModel> invitationData) {
        this.invitationData = invitationData == null ? Collections.<VacancyModel>emptyList() : invitationData;
    }

    public void setIsFullAccess(Boolean fullAccess) { this.fullAccess = fullAccess; }

    public void setResponseCode(Integer responseCode) { this.responseCode = responseCode; }

    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }

}
