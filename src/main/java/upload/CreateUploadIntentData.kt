/*
 * Carries an upload path and three boolean flags between Android components inside a Parcel.
 * writeToParcel writes the fields in a fixed order, and Android rebuilds the object through the
 * CREATOR field, which reads them back in that same order.
 */
package upload

import android.os.Parcel
import android.os.Parcelable

data class CreateUploadIntentData(
    val path: String,
    val isViewerNavPermission: Boolean,
    val isFolderOwner: Boolean,
    val openTemplatesMenu: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        // Each boolean is stored as an int, 1 for true and 0 for false.
        out.writeInt(if (isViewerNavPermission) 1 else 0)
        out.writeInt(if (isFolderOwner) 1 else 0)
        out.writeInt(if (openTemplatesMenu) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateUploadIntentData> = IntentDataCreator()
    }

    class IntentDataCreator : Parcelable.Creator<CreateUploadIntentData> {
        override fun createFromParcel(parcel: Parcel): CreateUploadIntentData {
            // Reads the string first and then the three ints, matching the order writeToParcel
            // used; any nonzero int becomes true, and a null string throws.
            return CreateUploadIntentData(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CreateUploadIntentData?> {
            return arrayOfNulls(size)
        }
    }
}
