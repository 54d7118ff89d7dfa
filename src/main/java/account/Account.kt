/*
 * Holds one account's identity, domain and login state and can be passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same field order,
 * because parcel values are read back by position.
 */
package account

import android.os.Parcel
import android.os.Parcelable

data class Account(
    val fullName: String?,
    val email: String?,
    val avatarPath: String?,
    val username: String,
    val domain: String,
    val domainDisplayName: String,
    val isLoggedIn: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fullName)
        dest.writeString(email)
        dest.writeString(avatarPath)
        dest.writeString(username)
        dest.writeString(domain)
        dest.writeString(domainDisplayName)
        // The Boolean is written as 1 or 0, and reading treats any non-zero value as true.
        dest.writeInt((if (isLoggedIn) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            // username, domain and domainDisplayName are asserted non-null here, so a null in
            // those slots throws.
            return Account(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }

}
