/*
 * Holds the fields of one submission sent by BuzonPresenter.sendInfo, with Gson @SerializedName
 * keys fixing the JSON name of each field. The class has only getters and setters and no
 * validation, so any string field may be null, and the phone number zero, when the request is
 * sent.
 */
package mx.com.ia.cinepolis4.ui.buzon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BuzonRequest implements Serializable {

  /**
   * The JSON key comes from the annotation, not the field name, so renaming a field keeps the wire
   * format but editing the string changes the JSON key.
   */
  @SerializedName("country_code")
  private String countryCode;

  @SerializedName("cinema")
  private String cinema;

  @SerializedName("comment_type")
  private String commentType;

  @SerializedName("service_type")
  private String serviceType;

  @SerializedName("user_name")
  private String userName;

  @SerializedName("user_email")
  private String userEmail;

  /**
   * Stored as a number, so an unset value is 0 and leading zeros are lost: a typed 0551234567
   * becomes 551234567.
   */
  @SerializedName("user_phone_number")
  private long userPhoneNumber;

  @SerializedName("user_message")
  private String userMessage;

  @SerializedName("device_type")
  private String deviceType;

  /**
   * The key's mixed case is part of the name and must be kept exactly.
   */
  @SerializedName("device_SO_version")
  private String deviceSOVersion;

  @SerializedName("app_version")
  private String appVersion;

  @SerializedName("cinema_type")
  private String cinemaType;

  /**
   * Accessors only copy values in and out; nothing is checked or trimmed.
   */
  public String getCountryCode() {
    return countryCode;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public String getCinema() {
    return cinema;
  }

  public void setCinema(String cinema) {
    this.cinema = cinema;
  }

  public String getCommentType() {
    return commentType;
  }

  public void setCommentType(String commentType) {
    this.commentType = commentType;
  }

  public String getServiceType() {
    return serviceType;
  }

  public void setServiceType(String serviceType) {
    this.serviceType = serviceType;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getUserEmail() {
    return userEmail;
  }

  public void setUserEmail(String userEmail) {
    this.userEmail = userEmail;
  }

  public long getUserPhoneNumber() {
    return userPhoneNumber;
  }

  public void setUserPhoneNumber(long userPhoneNumber) {
    this.userPhoneNumber = userPhoneNumber;
  }

  public String getUserMessage() {
    return userMessage;
  }

  public void setUserMessage(String userMessage) {
    this.userMessage = userMessage;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public String getDeviceSOVersion() {
    return deviceSOVersion;
  }

  public void setDeviceSOVersion(String deviceSOVersion) {
    this.deviceSOVersion = deviceSOVersion;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public String getCinemaType() {
    return cinemaType;
  }

  public void setCinemaType(String cinemaType) {
    this.cinemaType = cinemaType;
  }
}
