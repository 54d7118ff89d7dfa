/*
 * Carries the outcome of an auto folder update size check between components, as a Parcelable. It
 * holds flags for which limits were exceeded, flags that let the user skip the Wi-Fi or cellular
 * size check, a size, a cause code and an extra action code. writeToParcel and the Parcel
 * constructor handle the same nine fields in the same order. CREATOR, which getCreator also
 * returns, rebuilds instances from that stream. The warning dialogs put an instance into their
 * arguments and pass it to AutoFolderUpdateScheduler.continueAutoUpdates.
 */
package com.welsafen.mobile.autofolderupdate;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoFolderUpdateWarningInfo implements Parcelable
{
    /**
     * Codes for warningCause. The setter accepts any int, so nothing here ties a stored value to
     * one of these four.
     */
    public static final int CAUSE_NETWORK_TYPE_WIFI = 1;
    public static final int CAUSE_NETWORK_TYPE_CELL = 2;
    public static final int CAUSE_STORAGE_USER = 3;
    public static final int CAUSE_STORAGE_DEVICE = 4;

    /**
     * Code for extraAction. It is the only one defined here.
     */
    public static final int EXTRA_ACTION_INCREASE_STORAGE = 1;

    /**
     * Gives the same static CREATOR for callers that want a method rather than the field.
     */
    public static Parcelable.Creator<AutoFolderUpdateWarningInfo> getCreator() {
        return CREATOR;
    }

    public AutoFolderUpdateWarningInfo()
    {

    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Each flag defaults to false until a setter runs, and a freshly constructed instance reports
     * no limit exceeded.
     */
    private boolean deviceStorageSizeExceeded;
    private boolean userStorageSizeExceeded;
    private boolean wifiSizeExceeded;
    private boolean cellSizeExceeded;

    /**
     * These flags are set when the user chooses to go on despite the size warning for the current
     * network type. DialogNetworkSizeWarning sets them.
     */
    private boolean ignoreWifiSize;
    private boolean ignoreCellSize;

    private long size;

    private int warningCause;
    private int extraAction;

    /**
     * Booleans are written as single bytes, 1 for true and 0 for false, followed by the long and
     * the two ints. The Parcel constructor must read back in exactly this order, because Parcel
     * fields have no names and a reordering would shift every later value.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeByte((byte) (deviceStorageSizeExceeded ? 0x01 : 0x00));
        out.writeByte((byte) (userStorageSizeExceeded ? 0x01 : 0x00));
        out.writeByte((byte) (wifiSizeExceeded ? 0x01 : 0x00));
        out.writeByte((byte) (cellSizeExceeded ? 0x01 : 0x00));
        out.writeByte((byte) (ignoreWifiSize ? 0x01 : 0x00));
        out.writeByte((byte) (ignoreCellSize ? 0x01 : 0x00));
        out.writeLong(size);
        out.writeInt(warningCause);
        out.writeInt(extraAction);
    }

    public static final Parcelable.Creator<AutoFolderUpdateWarningInfo> CREATOR = new Parcelable.Creator<AutoFolderUpdateWarningInfo>()
    {
        @Override
        public AutoFolderUpdateWarningInfo createFromParcel(Parcel in)
        {
            return new AutoFolderUpdateWarningInfo(in);
        }

        @Override
        public AutoFolderUpdateWarningInfo[] newArray(int size)
        {
            return new AutoFolderUpdateWarningInfo[size];
        }
    };

    /**
     * Mirrors writeToParcel field by field. A byte counts as true only when it equals 1, so any
     * other value reads as false.
     */
    public AutoFolderUpdateWarningInfo(Parcel in)
    {
        deviceStorageSizeExceeded = in.readByte() == 0x01;
        userStorageSizeExceeded = in.readByte() == 0x01;
        wifiSizeExceeded = in.readByte() == 0x01;
        cellSizeExceeded = in.readByte() == 0x01;
        ignoreWifiSize = in.readByte() == 0x01;
        ignoreCellSize = in.readByte() == 0x01;
        size = in.readLong();
        warningCause = in.readInt();
        extraAction = in.readInt();
    }

    public boolean isDeviceStorageSizeExceeded()
    {
        return deviceStorageSizeExceeded;
    }

    public void setDeviceStorageSizeExceeded(boolean deviceStorageWarning)
    {
        this.deviceStorageSizeExceeded = deviceStorageWarning;
    }

    public boolean isUserStorageSizeExceeded()
    {
        return userStorageSizeExceeded;
    }

    public void setUserStorageSizeExceeded(boolean quotaWarning)
    {
        this.userStorageSizeExceeded = quotaWarning;
    }

    public boolean isWifiSizeExceeded()
    {
        return wifiSizeExceeded;
    }

    public void setWifiSizeExceeded(boolean wifiSizeExceeded)
    {
        this.wifiSizeExceeded = wifiSizeExceeded;
    }

    public boolean isCellSizeExceeded()
    {
        return cellSizeExceeded;
    }

    public void setCellSizeExceeded(boolean cellSizeExceeded)
    {
        this.cellSizeExceeded = cellSizeExceeded;
    }

    public long getSize()
    {
        return size;
    }

    public void setSize(long size)
    {
        this.size = size;
    }

    public int getWarningCause()
    {
        return warningCause;
    }

    public void setWarningCause(int warningCause)
    {
        this.warningCause = warningCause;
    }

    public boolean isIgnoreWifiSize()
    {
        return ignoreWifiSize;
    }

    public void setIgnoreWifiSize(boolean ignoreWifiSize)
    {
        this.ignoreWifiSize = ignoreWifiSize;
    }

    public boolean isIgnoreCellSize()
    {
        return ignoreCellSize;
    }

    public void setIgnoreCellSize(boolean ignoreCellSize)
    {
        this.ignoreCellSize = ignoreCellSize;
    }

    public int getExtraAction()
    {
        return extraAction;
    }

    public void setExtraAction(int extraAction)
    {
        this.extraAction = extraAction;
    }
}
