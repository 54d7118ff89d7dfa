/*
 * Parcelable user record whose identity rests only on the user name: equals and hashCode look at
 * nothing else. A dummy instance from createDummyUser has the isDummy flag set and every other
 * field null. Parceling writes five strings in a fixed order that the Parcel constructor reads
 * back in the same order, passing the role through UserRole's string forms.
 */
package com.welsafen.mobile.permissions;

import android.os.Parcel;
import android.os.Parcelable;

public final class SharedUser implements Parcelable {
    public static final Creator<SharedUser> CREATOR = new Creator<SharedUser>() {
        public SharedUser createFromParcel(Parcel parcel) {
            return new SharedUser(parcel);
        }

        public SharedUser[] newArray(int size) {
            return new SharedUser[size];
        }
    };
    private String avatarUrl;
    private String email;
    private String fullname;
    private boolean isDummy;
    private UserRole role;
    private String userName;

    public SharedUser(String userName, String role, String fullName, String email, String url) {
        this.userName = userName;
        this.role = UserRole.fromString(role);
        this.fullname = fullName;
        this.email = email;
        this.avatarUrl = url;
    }

    public SharedUser(String userName, UserRole role, String fullName, String email, String url) {
        this.userName = userName;
        this.role = role;
        this.fullname = fullName;
        this.email = email;
        this.avatarUrl = url;
    }

    /**
     * Leaves every other field null, role included.
     */
    private SharedUser(boolean isDummy) {
        this.isDummy = isDummy;
    }

    /**
     * The isDummy flag is not written to the parcel, so a rebuilt instance always has it false.
     */
    public SharedUser(Parcel parcel) {
        this.userName = parcel.readString();
        this.fullname = parcel.readString();
        // The role round-trips through its base string; for example ADMIN is written as "admin"
        // and read back as ADMIN.
        this.role = UserRole.fromString(parcel.readString());
        this.email = parcel.readString();
        this.avatarUrl = parcel.readString();
    }

    public static SharedUser createDummyUser() {
        return new SharedUser(true);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SharedUser sharedUser = (SharedUser) obj;
        String str = this.userName;
        if (str == null) {
            if (sharedUser.userName != null)
                return false;
        } else if (!str.equals(sharedUser.userName))
            return false;
        return true;
    }

    /**
     * Uses the full name unless it is null or blank. Otherwise it returns the part of the user
     * name before the first "@", or the whole name if there is no "@". If the user name is also
     * null, the null or blank full name is returned.
     */
    public String getDisplayName() {
        if (this.fullname == null || this.fullname.trim().isEmpty()) {
            String str = this.userName;
            if (str != null) {
                return str.split("@")[0];
            }
        }
        return this.fullname;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFullname() {
        return this.fullname;
    }

    public UserRole getRole() {
        return this.role;
    }

    public String getUserName() {
        return this.userName;
    }

    public int hashCode() {
        String str = this.userName;
        // Hashes only userName, matching equals; a null name hashes to 31.
        return 31 + (str == null ? 0 : str.hashCode());
    }

    public boolean isDummy() {
        return this.isDummy;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String toString() {
        // Prefers the email and falls back to the display name when none is set.
        String str = this.email;
        if (str == null) {
            str = getDisplayName();
        }
        return str;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.userName);
        parcel.writeString(this.fullname);
        parcel.writeString(UserRole.toBaseString(this.role));
        parcel.writeString(this.email);
        parcel.writeString(this.avatarUrl);
    }
}
