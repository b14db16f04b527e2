/*
 * Deserialized bundle of settings strings and one flag, covering membership titles, an iframe,
 * contact email, check-in texts, a PIN, a booking fee message, a tutorial video id, organization
 * ids and an allergen URL. Each field is public and also has a getter and setter. Both paths reach
 * the same storage. Every field carries @SerializedName, so Gson reads snake_case keys into the
 * camelCase names. Renaming a Java field therefore does not change the JSON key. Only
 * getSchedulesMinutesLess changes the value it returns, turning null into "". Every other getter
 * returns the field as stored.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

public class OtherSettings extends BaseBean {

    /**
     * The JSON key is title_membership; an absent key leaves this null.
     */
    @SerializedName("title_membership")
    public String titleMembership;

    /**
     * The field and its accessors keep the underscore, so the accessor names are
     * getSpreedly_iframe and setSpreedly_iframe.
     */
    @SerializedName("spreedly_iframe")
    public String spreedly_iframe;

    @SerializedName("club_cinepolis_email")
    public String clubCinepolisEmail;

    /**
     * The check_in_* keys fill the nine fields from here to checkInBefore. Each is read as a plain
     * string with no default, so any missing key stays null.
     */
    @SerializedName("check_in_instructions_no")
    public String checkInInstructionsNo;

    @SerializedName("check_in_instructions_yes")
    public String checkInInstructionsYes;

    @SerializedName("check_in_no")
    public String checkInNo;

    @SerializedName("check_in_yes")
    public String checkInYes;

    @SerializedName("check_in_question")
    public String checkInQuestion;

    @SerializedName("check_in_title")
    public String checkInTitle;

    @SerializedName("check_in_after")
    public String checkInAfter;

    @SerializedName("check_in_before")
    public  String checkInBefore;

    @SerializedName("club_cinepolis_pin")
    public String clubCinepolisPin;

    /**
     * A boxed Boolean, so three states are possible: true, false, or null when the key is missing.
     * A caller that unboxes it needs to handle null.
     */
    @SerializedName("show_images")
    public Boolean showImages;

    /**
     * The Java name is bookingFeeMeesage but the JSON key is booking_fee_message; the getter and
     * setter follow the Java name.
     */
    @SerializedName("booking_fee_message")
    public String bookingFeeMeesage;

    @SerializedName("youtube_tutorial_id")
    public String youtubeTutorialID;

    /**
     * Held as a string although the key suggests minutes; no parsing happens in this class.
     */
    @SerializedName("schedules_minutes_less")
    public String schedulesMinutesLess;

    @SerializedName("visacheckout_org_id")
    public String visacheckoutOrgId;

    @SerializedName("cybersource_org_id")
    public String cybersourceOrgId;

    @SerializedName("url_alergenos")
    public String urlAlergenos;

    public String getUrlAlergenos() {
        return urlAlergenos;
    }

    public void setUrlAlergenos(String urlAlergenos) {
        this.urlAlergenos = urlAlergenos;
    }

    public String getCybersourceOrgId() {
        return cybersourceOrgId;
    }

    public void setCybersourceOrgId(String cybersourceOrgId) {
        this.cybersourceOrgId = cybersourceOrgId;
    }

    public String getVisacheckoutOrgId() {
        return visacheckoutOrgId;
    }

    public void setVisacheckoutOrgId(String visacheckoutOrgId) {
        this.visacheckoutOrgId = visacheckoutOrgId;
    }

    /**
     * The only getter here with a fallback. A null field, such as a response without
     * schedules_minutes_less, returns "". A value such as "15" comes back unchanged. Callers can
     * call string methods on the result without a null check, but cannot tell an absent key from
     * an empty string.
     */
    public String getSchedulesMinutesLess() {
        return  schedulesMinutesLess==null?"":schedulesMinutesLess;
    }
    public void setSchedulesMinutesLess(String schedulesMinutesLess) {
        this.schedulesMinutesLess = schedulesMinutesLess;
    }

    public String getBookingFeeMeesage() {
        return bookingFeeMeesage;
    }

    public void setBookingFeeMeesage(String bookingFeeMeesage) {
        this.bookingFeeMeesage = bookingFeeMeesage;
    }

    public String getYoutubeTutorialID() {
        return youtubeTutorialID;
    }

    public void setYoutubeTutorialID(String youtubeTutorialID) {
        this.youtubeTutorialID = youtubeTutorialID;
    }

    public String getClubCinepolisPin() {
        return clubCinepolisPin;
    }

    public void setClubCinepolisPin(String clubCinepolisPin) {
        this.clubCinepolisPin = clubCinepolisPin;
    }

    public String getCheckInBefore() {
        return checkInBefore;
    }

    public void setCheckInBefore(String checkInBefore) {
        this.checkInBefore = checkInBefore;
    }

    public String getCheckInAfter() {
        return checkInAfter;
    }

    public void setCheckInAfter(String checkInAfter) {
        this.checkInAfter = checkInAfter;
    }

    public String getCheckInTitle() {
        return checkInTitle;
    }

    public void setCheckInTitle(String checkInTitle) {
        this.checkInTitle = checkInTitle;
    }

    public String getCheckInQuestion() {
        return checkInQuestion;
    }

    public void setCheckInQuestion(String checkInQuestion) {
        this.checkInQuestion = checkInQuestion;
    }

    public String getCheckInYes() {
        return checkInYes;
    }

    public void setCheckInYes(String checkInYes) {
        this.checkInYes = checkInYes;
    }

    public String getCheckInNo() {
        return checkInNo;
    }

    public void setCheckInNo(String checkInNo) {
        this.checkInNo = checkInNo;
    }

    public String getCheckInInstructionsYes() {
        return checkInInstructionsYes;
    }

    public void setCheckInInstructionsYes(String checkInInstructionsYes) {
        this.checkInInstructionsYes = checkInInstructionsYes;
    }

    public String getCheckInInstructionsNo() {
        return checkInInstructionsNo;
    }

    public void setCheckInInstructionsNo(String checkInInstructionsNo) {
        this.checkInInstructionsNo = checkInInstructionsNo;
    }

    public String getClubCinepolisEmail() {
        return clubCinepolisEmail;
    }

    public void setClubCinepolisEmail(String clubCinepolisEmail) {
        this.clubCinepolisEmail = clubCinepolisEmail;
    }

    public String getTitleMembership() {
        return titleMembership;
    }

    public void setTitleMembership(String titleMembership) {
        this.titleMembership = titleMembership;
    }


    public String getSpreedly_iframe() {
        return spreedly_iframe;
    }

    public void setSpreedly_iframe(String spreedly_iframe) {
        this.spreedly_iframe = spreedly_iframe;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Boolean getShowImages() {
        return showImages;
    }

    public void setShowImages(Boolean showImages) {
        this.showImages = showImages;
    }
}
