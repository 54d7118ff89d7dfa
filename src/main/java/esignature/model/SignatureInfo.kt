/*
 * Holds an agreement's signing details, which kotlinx.serialization can encode and Android can
 * pass in a Parcel. writeToParcel writes each field in a fixed order: strings and the expiry
 * directly, enums as their name strings, and the link owner and each document through their own
 * parcel writers. CREATOR rebuilds the object by reading in that order, so any change to one side
 * must be matched on the other.
 */
package esignature.model

import android.os.Parcel
import android.os.Parcelable
import app.esignature.model.SignatureFormFieldFormat
import app.esignature.model.SignatureLinkType
import app.esignature.model.SignaturePermission
import app.esignature.model.SignatureStatus
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In serialized form, expiryTimestamp appears under the key "expiryValue".
 */
@Serializable
@SerialName("com.welsafen.esignature.api.model.SignatureInfo")
data class SignatureInfo(
    val agreementOwnerName: String,
    val agreementId: String,
    val name: String,
    @SerialName("expiryValue")
    val expiryTimestamp: Long,
    val permission: SignaturePermission,
    val linkOwner: SignatureLinkOwner,
    val linkType: SignatureLinkType,
    val documents: List<SignatureDocument>,
    val agreementStatus: SignatureStatus,
    val formFieldInfoFormat: SignatureFormFieldFormat,
    val internal: Boolean
) : Parcelable {
    /**
     * Zero reports that no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(agreementOwnerName)
            writeString(agreementId)
            writeString(name)
            writeLong(expiryTimestamp)
            writeString(permission.name)
            linkOwner.writeToParcel(this, flags)
            writeString(linkType.name)
            // The count goes before the documents so the reader knows how many to read; two
            // documents write 2, then each document's fields.
            writeInt(documents.size)
            documents.forEach { it.writeToParcel(this, flags) }
            writeString(agreementStatus.name)
            writeString(formFieldInfoFormat.name)
            // The Boolean is stored as 1 or 0.
            writeInt(if (internal) 1 else 0)
        }
    }

    companion object {
        // Reads the fields in the same order as writeToParcel writes them.
        @JvmField
        val CREATOR: Parcelable.Creator<SignatureInfo> = object : Parcelable.Creator<SignatureInfo> {
            override fun createFromParcel(`in`: Parcel): SignatureInfo {
                // The !! throws if the parcel holds a null string here.
                val agreementOwnerName = `in`.readString()!!
                val agreementId = `in`.readString()!!
                val name = `in`.readString()!!
                val expiryTimestamp = `in`.readLong()
                // valueOf throws IllegalArgumentException when the stored name matches no
                // constant.
                val permission = SignaturePermission.valueOf(`in`.readString()!!)
                // This call must consume exactly what linkOwner.writeToParcel wrote, or every
                // later read is misaligned.
                val linkOwner = parcelableCreator<SignatureLinkOwner>().createFromParcel(`in`)
                val linkType = SignatureLinkType.valueOf(`in`.readString()!!)
                val count = `in`.readInt()
                val items = ArrayList<SignatureDocument>(count)
                repeat(count) { items += SignatureDocument.CREATOR.createFromParcel(`in`) }
                val agreementStatus = SignatureStatus.valueOf(`in`.readString()!!)
                val formFieldInfoFormat = SignatureFormFieldFormat.valueOf(`in`.readString()!!)
                // Any nonzero value reads as true.
                val internal = `in`.readInt() != 0
                return SignatureInfo(
                    agreementOwnerName,
                    agreementId,
                    name,
                    expiryTimestamp,
                    permission,
                    linkOwner,
                    linkType,
                    items,
                    agreementStatus,
                    formFieldInfoFormat,
                    internal
                )
            }

            // The array comes back sized as requested and filled with nulls.
            override fun newArray(size: Int): Array<SignatureInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
