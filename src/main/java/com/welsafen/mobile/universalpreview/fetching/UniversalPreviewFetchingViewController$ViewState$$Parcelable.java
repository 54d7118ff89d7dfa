/*
 * Writes a ViewState into an Android Parcel and reads it back, so the controller can keep its
 * state in the saved-instance Bundle. Each instance is written as an identity key. Only the first
 * time an instance is seen is that key followed by the view type name, the LinkInfo (through its
 * own wrapper) and the password. read consumes the values in exactly that order. A shared
 * IdentityCollection maps keys to instances, so repeated references within one parcel resolve to a
 * single object.
 */
package com.welsafen.mobile.universalpreview.fetching;

import android.os.Parcel;
import android.os.Parcelable;

import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.api.model.LinkInfo$$Parcelable;
import com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController.ViewState;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UniversalPreviewFetchingViewController$ViewState$$Parcelable implements Parcelable, ParcelWrapper<ViewState> {
    public static final Creator<UniversalPreviewFetchingViewController$ViewState$$Parcelable> CREATOR = new Creator<UniversalPreviewFetchingViewController$ViewState$$Parcelable>() {
        @Override
        public UniversalPreviewFetchingViewController$ViewState$$Parcelable createFromParcel(Parcel parcel) {
            return new UniversalPreviewFetchingViewController$ViewState$$Parcelable(UniversalPreviewFetchingViewController$ViewState$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public UniversalPreviewFetchingViewController$ViewState$$Parcelable[] newArray(int size) {
            return new UniversalPreviewFetchingViewController$ViewState$$Parcelable[size];
        }
    };
    private ViewState viewState;

    public UniversalPreviewFetchingViewController$ViewState$$Parcelable(ViewState viewState) {
        this.viewState = viewState;
    }

    /**
     * A key already in the collection returns the instance built earlier. A key that is reserved
     * but not yet filled means that state is still being built further up the call stack, so
     * reading it again would recurse forever.
     */
    public static ViewState read(Parcel parcel, IdentityCollection identityCollection) {
        ViewState state;
        LinkPreviewView.ViewType viewType;
        int readInt = parcel.readInt();
        if (!identityCollection.containsKey(readInt)) {
            // The slot is reserved before the nested LinkInfo is read, so any reference back to
            // this state inside it is detected as a loop.
            int reserve = identityCollection.reserve();
            String readString = parcel.readString();
            if (readString == null) {
                viewType = null;
            } else {
                // Enum.valueOf throws IllegalArgumentException if the stored name is not a
                // ViewType constant.
                viewType = Enum.valueOf(LinkPreviewView.ViewType.class, readString);
            }
            // The constructor arguments run in wire order (view type, LinkInfo, password),
            // matching write.
            state = new ViewState(viewType, LinkInfo$$Parcelable.read(parcel, identityCollection), parcel.readString());
            identityCollection.put(reserve, state);
            // The state is stored under both the reserved slot and the key taken from the parcel,
            // so later references using that key find it.
            identityCollection.put(readInt, state);
        } else if (identityCollection.isReserved(readInt)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            state = (ViewState) identityCollection.get(readInt);
        }
        return state;
    }

    public static void write(ViewState viewState, Parcel parcel, int i, IdentityCollection identityCollection) {
        String str;
        // getKey returns -1 for an instance not yet written. A repeat instance writes only its
        // key, which read resolves from the collection.
        int key = identityCollection.getKey(viewState);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // The new key is recorded before the nested fields are written, so a reference back to
        // this state from LinkInfo writes just the key.
        parcel.writeInt(identityCollection.put(viewState));
        LinkPreviewView.ViewType viewType = viewState.viewType;
        if (viewType == null) {
            str = null;
        } else {
            str = viewType.name();
        }
        parcel.writeString(str);
        LinkInfo$$Parcelable.write(viewState.linkInfo, parcel, i, identityCollection);
        parcel.writeString(viewState.password);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ViewState getParcel() {
        return this.viewState;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh IdentityCollection per top-level write restarts key numbering; createFromParcel
        // likewise starts a fresh one for reading.
        write(this.viewState, parcel, i, new IdentityCollection());
    }
}
