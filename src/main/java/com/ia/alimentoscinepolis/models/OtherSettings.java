/*
 * The "others" block of the settings, read by Gson into public fields from snake_case keys. It
 * holds booking fee and check-in texts plus loose values, kept as plain Strings so callers read
 * the fields directly. Any key missing from the JSON leaves its field null.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * The "others" block of the settings: texts of the check-in screen and other loose values.
 */
public class OtherSettings extends BaseBean {

    @SerializedName("booking_fee_message")
    public String bookingFeeMessage;

    @SerializedName("youtube_tutorial_id")
    public String youtubeTutorialID;

    @SerializedName("club_cinepolis_pin")
    public String clubCinepolisPin;

    /**
     * The check-in timing values are text, and callers must parse them before using them as
     * numbers.
     */
    @SerializedName("check_in_after")
    public String checkInAfter;

    @SerializedName("check_in_before")
    public String checkInBefore;

    @SerializedName("check_in_title")
    public String checkInTitle;

    @SerializedName("check_in_question")
    public String checkInQuestion;

    @SerializedName("check_in_yes")
    public String checkInYes;

    @SerializedName("check_in_no")
    public String checkInNo;

    @SerializedName("check_in_instructions_yes")
    public String checkInInstructionsYes;

    @SerializedName("check_in_instructions_no")
    public String checkInInstructionsNo;

    @SerializedName("title_membership")
    public String titleMembership;

    /**
     * This field keeps the snake_case name of its JSON key.
     */
    @SerializedName("spreedly_iframe")
    public String spreedly_iframe;

    @SerializedName("cybersource_org_id")
    public String cybersourceOrgId;

    /**
     * The only accessor here. Every other value is read from its public field.
     */
    public String getCybersourceOrgId() {
        return cybersourceOrgId;
    }
}
