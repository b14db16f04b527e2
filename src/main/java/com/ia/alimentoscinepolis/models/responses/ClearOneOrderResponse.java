/*
 * Holds six string fields of an order response and passes them between Android components as a
 * Parcelable. Gson maps the snake_case JSON keys onto the fields through @SerializedName. The
 * parcel constructor reads the strings in the same order that writeToParcel writes them, and
 * CREATOR is what the platform calls to rebuild instances.
 */
package com.ia.alimentoscinepolis.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClearOneOrderResponse implements Parcelable {
  @SerializedName("merchant_code")
  private String merchantCode;

  @SerializedName("merchant_order_id")
  private String merchantOrderId;

  @SerializedName("terminal_code")
  private String terminalCode;

  @SerializedName("merchant_url")
  private String merchantUrl;

  @SerializedName("people_soft_code")
  private String peopleSoftCode;

  @SerializedName("people_soft_name_code")
  private String peopleSoftNameCode;

  /**
   * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
   * reordering a field in only one of the two methods shifts every later value into the wrong
   * field.
   */
  protected ClearOneOrderResponse(Parcel in) {
    merchantCode = in.readString();
    merchantOrderId = in.readString();
    terminalCode = in.readString();
    merchantUrl = in.readString();
    peopleSoftCode = in.readString();
    peopleSoftNameCode = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(merchantCode);
    dest.writeString(merchantOrderId);
    dest.writeString(terminalCode);
    dest.writeString(merchantUrl);
    dest.writeString(peopleSoftCode);
    dest.writeString(peopleSoftNameCode);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor.
    return 0;
  }

  /**
   * The platform finds this public static field by name when it unparcels. newArray only allocates
   * the array, so its elements start as null.
   */
  public static final Creator<ClearOneOrderResponse> CREATOR = new Creator<ClearOneOrderResponse>() {
    @Override
    public ClearOneOrderResponse createFromParcel(Parcel in) {
      return new ClearOneOrderResponse(in);
    }

    @Override
    public ClearOneOrderResponse[] newArray(int size) {
      return new ClearOneOrderResponse[size];
    }
  };

  public String getMerchantCode() {
    return merchantCode;
  }

  public void setMerchantCode(String merchantCode) {
    this.merchantCode = merchantCode;
  }

  public String getMerchantOrderId() {
    return merchantOrderId;
  }

  public void setMerchantOrderId(String merchantOrderId) {
    this.merchantOrderId = merchantOrderId;
  }

  public String getTerminalCode() {
    return terminalCode;
  }

  public void setTerminalCode(String terminalCode) {
    this.terminalCode = terminalCode;
  }

  public String getMerchantUrl() {
    return merchantUrl;
  }

  public void setMerchantUrl(String merchantUrl) {
    this.merchantUrl = merchantUrl;
  }

  public String getPeopleSoftCode() {
    return peopleSoftCode;
  }

  public void setPeopleSoftCode(String peopleSoftCode) {
    this.peopleSoftCode = peopleSoftCode;
  }

  public String getPeopleSoftNameCode() {
    return peopleSoftNameCode;
  }

  public void setPeopleSoftNameCode(String peopleSoftNameCode) {
    this.peopleSoftNameCode = peopleSoftNameCode;
  }
}
