/*
 * Holds a user profile parsed from API JSON and derives display text from it. fromJson requires
 * the id, treats the other fields as optional, and takes the avatar URL from a nested link object,
 * leaving it null when any level is absent. Equality and hash code cover all seven fields, and a
 * null field matches only null. The @Parcel annotation pairs the class with User$$Parcelable,
 * which reads and writes the same fields directly and rebuilds users through the constructor.
 */
package com.welsafen.mobile.comments.v2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * Represents a user as returned by an API call.
 */
@Parcel
public class User {

    /**
     * Fields are package-private so User$$Parcelable can read them directly.
     */
    long id;
    String firstName;
    String lastName;
    String username;
    String email;
    String typeName;
    String avatarUrl;

    public User(long id, String firstName, String lastName, String username, String email, String typeName,
            String avatarUrl) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.username = username;
        this.email = email;
        this.typeName = typeName;
        this.avatarUrl = avatarUrl;
    }

    /**
     * Creates instance from given {@link JSONObject}.
     *
     * @param jsonObject with valid user data.
     * @return created instance.
     * @throws JSONException if given data is invalid.
     */
    public static User fromJson(JSONObject jsonObject) throws JSONException {
        String avatarUrl = null;
        // A missing or non-object level among _self, linkedResources and itemAvatar, or a missing
        // url, throws JSONException. The exception is swallowed, so the avatar stays null.
        try {
            avatarUrl = jsonObject.getJSONObject("_self").getJSONObject("linkedResources")
                    .getJSONObject("itemAvatar").getString("url");
        } catch (JSONException e) {
            // Not present
        }

        // getLong makes a missing id fail the whole parse. optString with a null fallback leaves
        // absent names, username, email and type as null.
        return new User(
                jsonObject.getLong("id"),
                jsonObject.optString("firstName", null),
                jsonObject.optString("lastName", null),
                jsonObject.optString("username", null),
                jsonObject.optString("email", null),
                jsonObject.optString("typeName", null),
                avatarUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // Checks the id first, then each string field, so users are equal only when all seven
        // fields match.
        if (id != user.id) return false;
        if (firstName != null ? !firstName.equals(user.firstName) : user.firstName != null) return false;
        if (lastName != null ? !lastName.equals(user.lastName) : user.lastName != null) return false;
        if (username != null ? !username.equals(user.username) : user.username != null) return false;
        if (avatarUrl != null ? !avatarUrl.equals(user.avatarUrl) : user.avatarUrl != null) return false;
        if (typeName != null ? !typeName.equals(user.typeName) : user.typeName != null) return false;
        if (email != null ? !email.equals(user.email) : user.email != null) return false;

        return true;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        // Null and empty names both count as absent. For example, first name Ana with an empty
        // last name returns Ana. When neither name is present, the result falls back to the
        // username text before the first @.
        if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
            return firstName + " " + lastName;
        } else if (!TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            return firstName;
        } else if (TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
            return lastName;
        } else if (!TextUtils.isEmpty(username)) {
            return username.split("@")[0];
        }
        // Returns an empty string, never null, when there is no name and no username.
        return "";
    }

    public long getId() {
        return id;
    }

    public String getInitials() {
        // Uses the first character of each present name, so Ana Lee gives AL and a last name of
        // Lee alone gives L. Unlike getFullName, this does not fall back to the username.
        if (!TextUtils.isEmpty(getFirstName()) && !TextUtils.isEmpty(getLastName())) {
            return "" + getFirstName().charAt(0) + getLastName().charAt(0);
        } else if (TextUtils.isEmpty(getFirstName()) && !TextUtils.isEmpty(getLastName())) {
            return "" + getLastName().charAt(0);
        } else if (!TextUtils.isEmpty(getFirstName()) && TextUtils.isEmpty(getLastName())) {
            return "" + getFirstName().charAt(0);
        }

        return "";
    }

    public String getLastName() {
        return lastName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its two halves, then mixes in the same fields
        // that equals compares, so equal users hash equally.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + (typeName != null ? typeName.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        return result;
    }
}
