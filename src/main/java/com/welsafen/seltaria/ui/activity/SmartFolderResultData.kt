/*
 * Carries a smart folder's fields in a form that can be passed between Android components through
 * a Parcel. writeToParcel writes the nine constructor values in order, and the creator reads them
 * back in the same order to rebuild the object; isLocal and projectId are fixed getters, so they
 * are never written.
 */
package com.welsafen.seltaria.ui.activity

import android.os.Parcel
import android.os.Parcelable
import com.welsafen.seltaria.dao.Radius
import com.welsafen.seltaria.dao.SmartFolder
import java.util.Date

data class SmartFolderResultData(override val id: String,
                                 override val userId: Long,
                                 override val name: String = "",
                                 override val location: Radius,
                                 override var lastUpload: Date,
                                 override val lastUpdated: Date,
                                 override var dismissCount: Int = 0,
                                 override val projectPath: String,
                                 override val uploadPath: String
) : SmartFolder, Parcelable {
    override val isLocal: Boolean
        get() = true

    override val projectId: String?
        get() = null


    override fun describeContents() = 0

    /**
     * Parcel stores no field names, so this write order must match the argument order in
     * createFromParcel or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(userId)
        out.writeString(name)
        out.writeParcelable(location, flags)
        // Dates travel as Serializable, which is why the reader must cast them back to Date.
        out.writeSerializable(lastUpload)
        out.writeSerializable(lastUpdated)
        out.writeInt(dismissCount)
        out.writeString(projectPath)
        out.writeString(uploadPath)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SmartFolderResultData> = SmartFolderResultDataCreator()
    }

    class SmartFolderResultDataCreator : Parcelable.Creator<SmartFolderResultData> {

        override fun createFromParcel(`in`: Parcel) = SmartFolderResultData(`in`.readString()!!, `in`.readLong(), `in`.readString()!!, `in`.readParcelable(SmartFolderResultData::class.java.classLoader)!!, `in`.readSerializable() as Date, `in`.readSerializable() as Date, `in`.readInt(), `in`.readString()!!, `in`.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<SmartFolderResultData>(size)
    }

}
