/*
 * Holds a user record that is decoded from JSON and passed between Android components as a
 * Parcelable. The user name may arrive under "userName" or "username", and the avatar path comes
 * from "_self". The avatar path is turned into an absolute URL when read.
 */
package com.welsafen.comments.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import app.core.ClientInfoHolder

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class User(
    override val id: Long,
    val firstName: String?,
    override val lastName: String?,
    @JsonNames("userName", "username") override val userName: String,
    override val email: String,
    val typeName: String?,
    @SerialName("_self") @Serializable(with = AvatarUrlSerializer::class) private val avatarEndpoint: String?
) : User2, Parcelable {

    override val avatarUrl
        get() = avatarEndpoint?.takeIf { it.contains("http") }
            ?: avatarEndpoint?.let { "https://${ClientInfoHolder.clientInfo.domainUrl()}$it" }

    // Falls back to the part of the user name before '@' when no name is set
    override val fullName: String
        get() = "${firstName ?: ""} ${lastName ?: ""}".trim().takeIf { it.isNotBlank() }
            ?: userName.substringBefore("@")

    override fun describeContents() = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * sequence, so both must be changed together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(userName)
        parcel.writeString(email)
        parcel.writeString(typeName)
        parcel.writeString(avatarEndpoint)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * userName and email are non-null, so a null string read from the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel) = User(
            id = parcel.readLong(),
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            userName = parcel.readString()!!,
            email = parcel.readString()!!,
            typeName = parcel.readString(),
            avatarEndpoint = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<User>(size)
    }
}
