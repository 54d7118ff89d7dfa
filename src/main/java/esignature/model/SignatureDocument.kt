/*
 * Carries a document to sign, decoded by kotlinx serialization and sent through Android Parcels as
 * a Parcelable. writeToParcel writes five fields in a fixed order, and the nested creator reads
 * them back in that same order, so the two must change together.
 */
package esignature.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.esignature.api.model.SignatureDocument")
data class SignatureDocument(val previewLink: String,
                             val downloadLink: String,
                             val cfsGroupId: String,
                             val hasPermission: Boolean,
                             val fileName: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(previewLink)
            writeString(downloadLink)
            writeString(cfsGroupId)
            // Stored as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (hasPermission) 1 else 0)
            writeString(fileName)
        }
    }

    class SignatureDocumentCreator: Parcelable.Creator<SignatureDocument> {
        /**
         * Throws if any string reads back null, since every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): SignatureDocument {
            return SignatureDocument(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SignatureDocument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SignatureDocument> = SignatureDocumentCreator()
    }

}
