/*
 * A member's profile: email, first and last name, phone number, card number and profile picture.
 * Each field except email is mapped from a snake_case JSON key by SerializedName, while email
 * matches its key by its field name. There are getters only.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse extends BaseBean {
    private String email;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("card_number")
    private String cardNumber;
    @SerializedName("profile_picture")
    private String profilePicture;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getProfilePicture() {
        return profilePicture;
    }
}
