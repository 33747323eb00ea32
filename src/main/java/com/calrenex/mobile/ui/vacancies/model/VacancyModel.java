/*
 * Describes one vacancy as Gson binds it from JSON: an int id, twenty strings about the posting,
 * company and vessel, and four nullable Boolean flags. The object can also pass between Android
 * components as a Parcelable. writeToParcel flattens every field into a Parcel, and the private
 * Parcel constructor, reached through CREATOR, reads the fields back in the same order. Each
 * Boolean travels as one byte, so null survives the round trip alongside true and false.
 */
package com.calrenex.mobile.ui.vacancies.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The only declared constructor is private and reads from a Parcel, so code elsewhere gets
 * instances through CREATOR or through reflection-based deserialization.
 */
@SuppressWarnings("unused")
public class VacancyModel implements Parcelable {

    /**
     * Primitive int bound to the JSON key id; a reply that omits the key leaves 0 here.
     */
    @SerializedName("id")
    @Expose
    private int vacancyId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("shortTitle")
    @Expose
    private String shortTitle;

    @SerializedName("dateAdded")
    @Expose
    private String dateAdded;

    @SerializedName("companyName")
    @Expose
    private String companyName;

    @SerializedName("companyAvatar")
    @Expose
    private String companyAvatar;

    @SerializedName("salary")
    @Expose
    private String salary;

    @SerializedName("joinDate")
    @Expose
    private String joinDate;

    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("visa")
    @Expose
    private String visa;

    @SerializedName("englishLevel")
    @Expose
    private String englishLevel;

    @SerializedName("preferredCitizenship")
    @Expose
    private String preferredCitizenship;

    @SerializedName("vesselType")
    @Expose
    private String vesselType;

    @SerializedName("vesselFlag")
    @Expose
    private String vesselFlag;

    @SerializedName("buildYear")
    @Expose
    private String buildYear;

    @SerializedName("dwt")
    @Expose
    private String dwt;

    @SerializedName("mainEngine")
    @Expose
    private String mainEngine;

    @SerializedName("shipowner")
    @Expose
    private String shipowner;

    @SerializedName("crewOnboard")
    @Expose
    private String crewOnboard;

    @SerializedName("sailingArea")
    @Expose
    private String sailingArea;

    @SerializedName("additionalInfo")
    @Expose
    private String additionalInfo;

    /**
     * The four flags from here down are boxed Booleans, so a missing JSON key stays null.
     * writeToParcel and the Parcel constructor keep that third state by using byte 2.
     */
    @SerializedName("isShort")
    @Expose
    private Boolean shortFlag;

    @SerializedName("seamanRefused")
    @Expose
    private Boolean seamanRefused;

    @SerializedName("isApplicant")
    @Expose
    private Boolean applicantFlag;

    @SerializedName("denyStatus")
    @Expose
    private Boolean denyStatus;

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    /**
     * Returns the boxed flag, so a condition such as if (model.isShort()) throws
     * NullPointerException when the isShort key was absent.
     */
    public Boolean isShort() {
        return shortFlag;
    }

    public Boolean getApplicant() {
        return applicantFlag;
    }

    public Boolean getDenyStatus() {
        return denyStatus;
    }

    public Boolean getSeamanRefused() {
        return seamanRefused;
    }

    /**
     * Getters with the Vac prefix return fields whose names differ from the accessor; for example,
     * getVacAdded returns the value bound from the dateAdded key.
     */
    public String getVacAdded() {
        return dateAdded;
    }

    public String getVacCompany() {
        return companyName;
    }

    public String getVacCompanyAvatar() {
        return companyAvatar;
    }

    public String getVacSalary() {
        return salary;
    }

    public String getVacJoinDate() {
        return joinDate;
    }

    public String getVacDuration() {
        return duration;
    }

    public String getVacVisa() {
        return visa;
    }

    public String getVacEnglish() {
        return englishLevel;
    }

    public String getPreferredCitizenship() {
        return preferredCitizenship;
    }

    public String getVacVesselType() {
        return vesselType;
    }

    public String getVacVesselFlag() {
        return vesselFlag;
    }

    public String getVacBuildYear() {
        return buildYear;
    }

    public String getVacDWT() {
        return dwt;
    }

    public String getVacMainEngine() {
        return mainEngine;
    }

    public String getVacShipowner() {
        return shipowner;
    }

    /**
     * Returns the value bound from the crewOnboard JSON key.
     */
    public String getVacNationalities() {
        return crewOnboard;
    }

    /**
     * Returns the value bound from the sailingArea JSON key.
     */
    public String getVacRegion() {
        return sailingArea;
    }

    public int getVacId() {
        return vacancyId;
    }

    public String getVacTitle() {
        return title;
    }

    public void setVacId(int vacancyId) {
        this.vacancyId = vacancyId;
    }

    public void setVacTitle(String title) {
        this.title = title;
    }

    public void setApplicant(Boolean applicantFlag) {
        this.applicantFlag = applicantFlag;
    }

    public void setDenyStatus(Boolean denyStatus) {
        this.denyStatus = denyStatus;
    }

    public void setShort(Boolean shortFlag) {
        this.shortFlag = shortFlag;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setSeamanRefused(Boolean seamanRefused) {
        this.seamanRefused = seamanRefused;
    }

    public void setVacAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setVacCompany(String companyName) {
        this.companyName = companyName;
    }

    public void setVacCompanyAvatar(String companyAvatar) {
        this.companyAvatar = companyAvatar;
    }

    public void setVacSalary(String salary) {
        this.salary = salary;
    }

    public void setVacJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public void setVacDuration(String duration) {
        this.duration = duration;
    }

    public void setVacVisa(String visa) {
        this.visa = visa;
    }

    public void setVacEnglish(String englishLevel) {
        this.englishLevel = englishLevel;
    }

    public void setPreferredCitizenship(String preferredCitizenship) {
        this.preferredCitizenship = preferredCitizenship;
    }

    public void setVacVesselType(String vesselType) {
        this.vesselType = vesselType;
    }

    public void setVacVesselFlag(String vesselFlag) {
        this.vesselFlag = vesselFlag;
    }

    public void setVacBuildYear(String buildYear) {
        this.buildYear = buildYear;
    }

    public void setVacDWT(String dwt) {
        this.dwt = dwt;
    }

    public void setVacMainEngine(String mainEngine) {
        this.mainEngine = mainEngine;
    }

    public void setVacShipowner(String shipowner) {
        this.shipowner = shipowner;
    }

    public void setVacNationalities(String crewOnboard) {
        this.crewOnboard = crewOnboard;
    }

    public void setVacRegion(String sailingArea) {
        this.sailingArea = sailingArea;
    }

    /**
     * 0 follows the Parcelable convention for contents that hold no special objects such as file
     * descriptors. Every field written here is a primitive, a boxed Boolean or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with the Parcel constructor: four flag bytes, then the int id,
     * then twenty strings. Adding, removing or reordering a write without the matching read shifts
     * every later field. The flags parameter is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Each Boolean becomes one byte: null as 2, true as 1 and false as 0. For example, a null
        // seamanRefused writes 2, and the reader maps 2 back to null rather than to true.
        if (this.shortFlag == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (this.shortFlag ? 1 : 0));
        }
        if (this.seamanRefused == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (this.seamanRefused ? 1 : 0));
        }
        if (this.applicantFlag == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (this.applicantFlag ? 1 : 0));
        }
        if (this.denyStatus == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (this.denyStatus ? 1 : 0));
        }
        dest.writeInt(this.vacancyId);
        // Parcel.writeString accepts null and readString returns null for it, so no string needs a
        // placeholder.
        dest.writeString(this.title);
        dest.writeString(this.shortTitle);
        dest.writeString(this.dateAdded);
        dest.writeString(this.companyName);
        dest.writeString(this.companyAvatar);
        dest.writeString(this.salary);
        dest.writeString(this.joinDate);
        dest.writeString(this.duration);
        dest.writeString(this.visa);
        dest.writeString(this.englishLevel);
        dest.writeString(this.preferredCitizenship);
        dest.writeString(this.vesselType);
        dest.writeString(this.vesselFlag);
        dest.writeString(this.buildYear);
        dest.writeString(this.dwt);
        dest.writeString(this.mainEngine);
        dest.writeString(this.shipowner);
        dest.writeString(this.crewOnboard);
        dest.writeString(this.sailingArea);
        // additionalInfo is the last value written and must stay the last value read.
        dest.writeString(this.additionalInfo);
    }

    /**
     * Mirrors writeToParcel field for field. The Parcel's read position advances with each call,
     * so the reads must match the writes in both type and order.
     */
    private VacancyModel(Parcel in) {
        byte tmpShortFlag = in.readByte();
        // Decodes the flag byte: 2 gives null, 0 gives false, and any other value gives true, so a
        // written 1 comes back as true.
        this.shortFlag = tmpShortFlag == 2 ? null : tmpShortFlag != 0;
        byte tmpSeamanRefused = in.readByte();
        this.seamanRefused = tmpSeamanRefused == 2 ? null : tmpSeamanRefused != 0;
        byte tmpApplicantFlag = in.readByte();
        this.applicantFlag = tmpApplicantFlag == 2 ? null : tmpApplicantFlag != 0;
        byte tmpDenyStatus = in.readByte();
        this.denyStatus = tmpDenyStatus == 2 ? null : tmpDenyStatus != 0;
        // The id is read only after all four flag bytes, which is where writeToParcel put it.
        this.vacancyId = in.readInt();
        this.title = in.readString();
        this.shortTitle = in.readString();
        this.dateAdded = in.readString();
        this.companyName = in.readString();
        this.companyAvatar = in.readString();
        this.salary = in.readString();
        this.joinDate = in.readString();
        this.duration = in.readString();
        this.visa = in.readString();
        this.englishLevel = in.readString();
        this.preferredCitizenship = in.readString();
        this.vesselType = in.readString();
        this.vesselFlag = in.readString();
        this.buildYear = in.readString();
        this.dwt = in.readString();
        this.mainEngine = in.readString();
        this.shipowner = in.readString();
        this.crewOnboard = in.readString();
        this.sailingArea = in.readString();
        // This is the final read, so any value appended after additionalInfo in writeToParcel
        // needs a matching read after this line.
        this.additionalInfo = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild VacancyModel objects from a
     * Parcel, for example when one is read back from an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<VacancyModel> CREATOR = new Parcelable.Creator<VacancyModel>() {
        @Override
        public VacancyModel createFromParcel(Parcel source) {
            // Delegates to the private constructor, which consumes exactly the values that
            // writeToParcel produced.
            return new VacancyModel(source);
        }

        @Override
        public VacancyModel[] newArray(int size) {
            // Returns an array of nulls of the requested length, which Parcel fills when it reads
            // arrays of this type.
            return new VacancyModel[size];
        }
    };
}
