/*
 * Flattens a FileRow into an Android Parcel and rebuilds it by writing and reading each field in
 * one fixed order that both sides must share exactly. The write and read methods take an
 * IdentityCollection, so a row instance met again within one pass is sent as its key alone and
 * rebuilt as the same object. writeToParcel and the CREATOR each start a fresh collection, so that
 * sharing spans only a single call. Nullable boxed numbers carry a marker int before the value,
 * and booleans travel as 1 or 0.
 */
package com.welsafen.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welsafen.mobile.api.model.LinkAccessLevel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class FileRow$$Parcelable
		implements Parcelable, ParcelWrapper<FileRow>
{

	/**
	 * The wrapped row; writeToParcel serializes it and getParcel hands back this same reference.
	 */
	private FileRow fileRow;

	public FileRow$$Parcelable(FileRow fileRow)
	{
		this.fileRow = fileRow;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		write(fileRow, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes one row, or only its key when identityMap already holds this instance. Callers that
	 * share one map across several write calls rely on this to keep repeated rows as one object.
	 * Every field is read back in the same position by read, so adding, removing or reordering a
	 * field on one side only shifts every later value.
	 */
	public static void write(FileRow row, Parcel parcel, int flags, IdentityCollection identityMap)
	{
		// The code takes -1 from getKey to mean the instance is not yet written in this map; any
		// other key is written alone, and read returns the object already rebuilt for it.
		int identity = identityMap.getKey(row);
		if (identity != -1)
		{
			parcel.writeInt(identity);
		} else
		{
			// A new instance is registered first, and its key goes ahead of the fields; that key
			// is what read looks up in its own map.
			parcel.writeInt(identityMap.put(row));
			parcel.writeString(row.eid);
			// The enum travels by constant name, so renaming a LinkAccessLevel constant breaks
			// reading it back; null is written as a null string and read back as null.
			parcel.writeString((row.minAccessLevel == null ? null : row.minAccessLevel.name()));
			parcel.writeString(row.previewUrl);
			parcel.writeString(row.downloadUrl);
			parcel.writeString(row.description);
			parcel.writeString(row.mimeType);
			parcel.writeInt(row.localUpToDate);
			parcel.writeInt(row.local);
			parcel.writeInt(row.projectFolder ? 1 : 0);
			parcel.writeInt(row.isLock ? 1 : 0);
			parcel.writeString(row.path);
			parcel.writeString(row.lockCollaboration);
			parcel.writeString(row.cloudId);
			parcel.writeString(row.checksum);
			parcel.writeString(row.localRevEid);
			parcel.writeLong(row.localTimestamp);
			parcel.writeInt(row.id);
			parcel.writeLong(row.lastAccessedBy);
			parcel.writeLong(row.lockExpiresTimestamp);
			parcel.writeLong(row.localCloudTimestamp);
			parcel.writeString(row.thumbnailUrl);
			parcel.writeString(row.owner);
			parcel.writeInt(row.linkAccessibleBy);
			parcel.writeLong(row.serverTimestamp);
			parcel.writeInt(row.bookmarked);
			parcel.writeInt(row.versionsCount);
			parcel.writeLong(row.createdTimestamp);
			parcel.writeLong(row.lockCreatedTimestamp);
			// Nullable Long: -1 marks null with no value following, and 1 is followed by the long.
			// For example, null writes just -1, while 1234 writes 1 then 1234, so read must
			// consume the long only in the second case.
			if (row.localRevCloudTimestamp == null)
			{
				parcel.writeInt(-1);
			} else
			{
				parcel.writeInt(1);
				parcel.writeLong(row.localRevCloudTimestamp);
			}
			parcel.writeInt(row.hasSubfolders ? 1 : 0);
			parcel.writeString(row.permission);
			parcel.writeString(row.bookmarkName);
			parcel.writeInt(row.childCount);
			parcel.writeString(row.welsafenEtag);
			parcel.writeInt(row.documentRoomFolder ? 1 : 0);
			parcel.writeInt(row.previewable ? 1 : 0);
			parcel.writeInt(row.parentId);
			parcel.writeString(row.searchSize);
			parcel.writeInt(row.folder ? 1 : 0);
			parcel.writeLong(row.size);
			parcel.writeInt(row.notesCount);
			parcel.writeInt(row.isSensitive ? 1 : 0);
			parcel.writeString(row.name);
			// Same marker scheme as the nullable Long, here for the Integer fields
			// actionPermission and folderAutoUpdate.
			if (row.actionPermission == null)
			{
				parcel.writeInt(-1);
			} else
			{
				parcel.writeInt(1);
				parcel.writeInt(row.actionPermission);
			}
			if (row.folderAutoUpdate == null)
			{
				parcel.writeInt(-1);
			} else
			{
				parcel.writeInt(1);
				parcel.writeInt(row.folderAutoUpdate);
			}
			parcel.writeInt(row.standardUserAccess ? 1 : 0);
			parcel.writeString(row.previewLocalRevEid);
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public FileRow getParcel()
	{
		return fileRow;
	}

	/**
	 * Android uses this static CREATOR to rebuild the wrapper; each createFromParcel reads with a
	 * new IdentityCollection, matching the fresh one that writeToParcel uses.
	 */
	public static final Parcelable.Creator<com.welsafen.mobile.model.FileRow$$Parcelable> CREATOR = new Parcelable.Creator<com.welsafen.mobile.model.FileRow$$Parcelable>()
	{


		@Override
		public com.welsafen.mobile.model.FileRow$$Parcelable createFromParcel(Parcel parcel)
		{
			return new com.welsafen.mobile.model.FileRow$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public com.welsafen.mobile.model.FileRow$$Parcelable[] newArray(int size)
		{
			return new com.welsafen.mobile.model.FileRow$$Parcelable[size];
		}
	};

	/**
	 * Mirrors write: reads the leading int key, then either returns the row already built for it
	 * or builds a new one by reading the fields in write's order.
	 */
	public static FileRow read(Parcel parcel, IdentityCollection identityMap)
	{
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity))
		{
			// A key still marked reserved in this map is treated as an instance loop, and reading
			// stops with ParcelerRuntimeException instead of returning an object.
			if (identityMap.isReserved(identity))
			{
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else
			{
				return identityMap.get(identity);
			}
		} else
		{
			// The empty row is registered under a freshly reserved key before any field is read.
			int key = identityMap.reserve();
			FileRow  row = new FileRow();
			identityMap.put(key, row);
			row.eid = parcel.readString();
			String accessLevelName = parcel.readString();
			// Enum.valueOf throws IllegalArgumentException for a name with no matching constant,
			// which is why both sides must agree on the constant names.
			row.minAccessLevel = accessLevelName == null ? null : Enum.valueOf(LinkAccessLevel.class, accessLevelName);
			row.previewUrl = parcel.readString();
			row.downloadUrl = parcel.readString();
			row.description = parcel.readString();
			row.mimeType = parcel.readString();
			row.localUpToDate = parcel.readInt();
			row.local = parcel.readInt();
			row.projectFolder = parcel.readInt() == 1;
			row.isLock = parcel.readInt() == 1;
			row.path = parcel.readString();
			row.lockCollaboration = parcel.readString();
			row.cloudId = parcel.readString();
			row.checksum = parcel.readString();
			row.localRevEid = parcel.readString();
			row.localTimestamp = parcel.readLong();
			row.id = parcel.readInt();
			row.lastAccessedBy = parcel.readLong();
			row.lockExpiresTimestamp = parcel.readLong();
			row.localCloudTimestamp = parcel.readLong();
			row.thumbnailUrl = parcel.readString();
			row.owner = parcel.readString();
			row.linkAccessibleBy = parcel.readInt();
			row.serverTimestamp = parcel.readLong();
			row.bookmarked = parcel.readInt();
			row.versionsCount = parcel.readInt();
			row.createdTimestamp = parcel.readLong();
			row.lockCreatedTimestamp = parcel.readLong();
			// Any negative marker means null; the long is read only otherwise, matching write's -1
			// or 1 prefix.
			if (parcel.readInt() < 0)
			{
				row.localRevCloudTimestamp = null;
			} else
			{
				row.localRevCloudTimestamp = parcel.readLong();
			}
			row.hasSubfolders = parcel.readInt() == 1;
			row.permission = parcel.readString();
			row.bookmarkName = parcel.readString();
			row.childCount = parcel.readInt();
			row.welsafenEtag = parcel.readString();
			row.documentRoomFolder = parcel.readInt() == 1;
			row.previewable = parcel.readInt() == 1;
			row.parentId = parcel.readInt();
			row.searchSize = parcel.readString();
			row.folder = parcel.readInt() == 1;
			row.size = parcel.readLong();
			row.notesCount = parcel.readInt();
			row.isSensitive = parcel.readInt() == 1;
			row.name = parcel.readString();
			if (parcel.readInt() < 0)
			{
				row.actionPermission = null;
			} else
			{
				row.actionPermission = parcel.readInt();
			}
			if (parcel.readInt() < 0)
			{
				row.folderAutoUpdate = null;
			} else
			{
				row.folderAutoUpdate = parcel.readInt();
			}
			row.standardUserAccess = parcel.readInt() == 1;
			row.previewLocalRevEid = parcel.readString();
			// The finished row is also stored under the key taken from the parcel, so later
			// occurrences of that key in this pass return this same object.
			identityMap.put(identity, row);
			return row;
		}
	}
}
