/*
 * Carries the answer to an apply request: a status string, a numeric response code, a subtitle and
 * a message, each bound by Gson from its JSON key.
 */
package com.calrenex.mobile.ui.vacancies.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyResponse {

    @SerializedName("applyStatus")
    @Expose
    private String applyStatus;

    /**
     * Primitive int, so a reply without responseCode reads as 0 rather than null.
     */
    @SerializedName("responseCode")
    @Expose
    private int responseCode;

    @SerializedName("subTitle")
    @Expose
    private String subTitle;

    @SerializedName("message")
    @Expose
    private String message;

    public String getApplyStatus() { return applyStatus; }

    public String getMessage() { return message; }

    public int getResponseCode() { return responseCode; }

    public String getSubTitle() {
        return subTitle;
    }

    public void setApplyStatus(String applyStatus) { this.applyStatus = applyStatus; }

    public void setMessage(String message) { this.message = message; }

    public void setResponseCode(int responseCode) { this.responseCode = responseCode; }

    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
}
