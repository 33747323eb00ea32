/*
 * Holds the account's profile fields. Gson fills them from JSON, and Realm stores the object as
 * the profile linked from User. The @SerializedName keys give the JSON names, which differ from
 * the Java field names for the two boolean flags. Salary and readyDate are kept as strings rather
 * than parsed numbers or dates, and the avatar is also a string.
 */
package com.calrenex.mobile.data.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class UserData extends RealmObject {

    @Expose @SerializedName("firstName") private String firstName;
    @Expose @SerializedName("lastName") private String lastName;
    /**
     * Salary is stored as the text received. UserDataRepository.updateSalaryAndDate overwrites it
     * with whatever string the caller passes.
     */
    @Expose @SerializedName("salary") private String salary;
    @Expose @SerializedName("readyDate") private String readyDate;
    /**
     * Because the class has a no-argument constructor, this stays 0 if the key is missing from the
     * JSON.
     */
    @Expose @SerializedName("invitationsTotal") private int invitationsTotal;
    @Expose @SerializedName("avatar") private String avatar;
    /**
     * The JSON key hasFullAccess fills this field. Gson matches on the serialized name, so
     * renaming the Java field does not change parsing.
     */
    @Expose @SerializedName("hasFullAccess") private boolean isFullAccess;
    /**
     * Likewise filled from the JSON key hasGoldStatus, and left false when that key is absent.
     */
    @Expose @SerializedName("hasGoldStatus") private boolean goldStatus;

    public UserData() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFirstName() {
        return firstName;
    }

    public boolean getGoldStatus() {
        return goldStatus;
    }

    public int getInvitationsTotal() {
        return invitationsTotal;
    }

    public String getLastName() {
        return lastName;
    }

    public String getReadyDate() {
        return readyDate;
    }

    public String getSalary() {
        return salary;
    }

    public boolean isFullAccess() {
        return isFullAccess;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullAccess(boolean fullAccess) {
        isFullAccess = fullAccess;
    }

    public void setGoldStatus(boolean goldStatus) {
        this.goldStatus = goldStatus;
    }

    public void setInvitationsTotal(int invitationsTotal) {
        this.invitationsTotal = invitationsTotal;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setReadyDate(String readyDate) {
        this.readyDate = readyDate;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

}
