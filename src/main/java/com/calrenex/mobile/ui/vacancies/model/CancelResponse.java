/*
 * Binds the responseCode, status and subTitle JSON keys of a cancel reply through Gson, and
 * exposes them through plain accessors.
 */
package com.calrenex.mobile.ui.vacancies.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelResponse {

    /**
     * Boxed Integer that stays null when the key is missing, so unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("subTitle")
    @Expose
    private String subTitle;

    public Integer getResponseCode() { return responseCode; }

    public String getStatus() { return status; }

    public String getSubTitle() { return subTitle; }

    public void setResponseCode(Integer responseCode) { this.responseCode = responseCode; }

    public void setStatus(String status) { this.status = status; }

    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }

}
