/*
 * Writes and reads an OpenFileCommand to and from an Android Parcel for Parceler, using an
 * IdentityCollection so each instance is written once and later references reuse its key. Nested
 * row and get-file commands go through their own wrappers with the same identity map, so shared
 * instances stay shared after reading. Fields are written in a fixed order, and read must consume
 * them in exactly that order: row, get command, ignorePreview, source name, via, the cellular and
 * Wi-Fi flags, readOnly, then showDetails.
 */
package com.welsafen.mobile.openfile;

import android.os.Parcel;
import android.os.Parcelable;

import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.model.GetFileCommand$$Parcelable;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRow$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpenFileCommand$$Parcelable implements Parcelable, ParcelWrapper<OpenFileCommand> {

    private OpenFileCommand openFileCommand;

    public static final Parcelable.Creator<OpenFileCommand$$Parcelable> CREATOR = new Parcelable.Creator<OpenFileCommand$$Parcelable>() {
        @Override
        public OpenFileCommand$$Parcelable createFromParcel(Parcel parcel) {
            return new OpenFileCommand$$Parcelable(OpenFileCommand$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OpenFileCommand$$Parcelable[] newArray(int size) {
            return new OpenFileCommand$$Parcelable[size];
        }
    };

    public OpenFileCommand$$Parcelable(OpenFileCommand wrapped) {
        openFileCommand = wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(openFileCommand, parcel, flags, new IdentityCollection());
    }

    public static void write(OpenFileCommand command, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(command);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(command));
            // Passing the same identityMap down lets the nested wrappers record their objects in
            // the same key space as this command.
            FileRow$$Parcelable.write(command.row, parcel, flags, identityMap);
            GetFileCommand$$Parcelable.write(command.getFileCommand, parcel, flags, identityMap);
            parcel.writeInt(command.ignorePreview ? 1 : 0);
            // The enum goes in by name, with null written for a missing source; read maps a null
            // name back to null.
            parcel.writeString(command.source != null ? command.source.name() : null);
            parcel.writeString(command.via);
            parcel.writeInt(command.ignoreCellWarning ? 1 : 0);
            parcel.writeInt(command.ignoreWifiWarning ? 1 : 0);
            parcel.writeInt(command.readOnly ? 1 : 0);
            parcel.writeInt(command.showDetails ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OpenFileCommand getParcel() {
        return openFileCommand;
    }

    public static OpenFileCommand read(Parcel parcel, IdentityCollection identityMap) {
        int parcelIdentity = parcel.readInt();
        // A key already in the map means this command was read earlier in the same parcel or is
        // still under construction, and the latter throws.
        if (identityMap.containsKey(parcelIdentity)) {
            if (identityMap.isReserved(parcelIdentity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (OpenFileCommand) identityMap.get(parcelIdentity);
            }
        } else {
            int reservation = identityMap.reserve();
            FileRow row = FileRow$$Parcelable.read(parcel, identityMap);
            GetFileCommand getFileCommand = GetFileCommand$$Parcelable.read(parcel, identityMap);
            boolean ignorePreview = parcel.readInt() == 1;
            String sourceName = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException for a name not in OpenSource.
            OpenFileCommand.OpenSource source = sourceName != null ? Enum.valueOf(OpenFileCommand.OpenSource.class, sourceName) : null;
            String via = parcel.readString();
            boolean ignoreCellWarning = parcel.readInt() == 1;
            boolean ignoreWifiWarning = parcel.readInt() == 1;
            // The constructor takes no readOnly or showDetails and sets readOnly to false, so both
            // are assigned from the parcel afterwards.
            OpenFileCommand command = new OpenFileCommand(row, getFileCommand, ignorePreview, source, via, ignoreCellWarning, ignoreWifiWarning);
            // Registered under the reservation before the last two flags are read; the key from
            // the parcel is bound only once the object is complete.
            identityMap.put(reservation, command);
            command.readOnly = parcel.readInt() == 1;
            command.showDetails = parcel.readInt() == 1;
            identityMap.put(parcelIdentity, command);
            return command;
        }
    }
}
