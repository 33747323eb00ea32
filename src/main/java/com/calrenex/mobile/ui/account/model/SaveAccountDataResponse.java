/*
 * Holds a server reply to a save-account request as three fields that Gson fills from the JSON
 * keys of the same names. Each field has a plain getter and setter and no other logic.
 */
package com.calrenex.mobile.ui.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveAccountDataResponse {

  /**
   * If the JSON has no responseCode key, this int keeps Java's default of 0 rather than becoming
   * null.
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

  public void setResponseCode(int responseCode) {
    this.responseCode = responseCode;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }


}
