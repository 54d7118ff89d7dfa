/*
 * Writes a preview Request (base URL, link info, password) into an Android Parcel and rebuilds it
 * from one. An IdentityCollection tracks instances already handled in the same pass, so a repeated
 * instance is written again only as its integer key. writeToParcel and CREATOR each start a fresh
 * collection. The static write and read must agree on field order: key, baseUrl, the nested
 * LinkInfo, then password.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.os.Parcel;
import android.os.Parcelable;

import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.api.model.LinkInfo$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UniversalPreviewDisplayActivity$Request$$Parcelable implements Parcelable, ParcelWrapper<UniversalPreviewDisplayActivity.Request> {

  private UniversalPreviewDisplayActivity.Request request;

  public UniversalPreviewDisplayActivity$Request$$Parcelable(UniversalPreviewDisplayActivity.Request request) {
    this.request = request;
  }

  public static final Parcelable.Creator<UniversalPreviewDisplayActivity$Request$$Parcelable> CREATOR = new Parcelable.Creator<UniversalPreviewDisplayActivity$Request$$Parcelable>() {
    public UniversalPreviewDisplayActivity$Request$$Parcelable createFromParcel(Parcel parcel) {
      return new UniversalPreviewDisplayActivity$Request$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public UniversalPreviewDisplayActivity$Request$$Parcelable[] newArray(int size) {
      return new UniversalPreviewDisplayActivity$Request$$Parcelable[size];
    }
  };


  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(request, parcel, flags, new IdentityCollection());
  }

  public static void write(UniversalPreviewDisplayActivity.Request request, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for a request not yet seen in this pass; a seen request is written as its
    // key alone, and read returns the cached instance for it.
    int key = identityMap.getKey(request);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      // Fields follow the new key in the exact order read consumes them; reordering either side
      // would misread every later value.
      parcel.writeInt(identityMap.put(request));
      parcel.writeString(request.baseUrl);
      LinkInfo$$Parcelable.write(request.linkInfo, parcel, flags, identityMap);
      parcel.writeString(request.password);

    }
  }

  public static UniversalPreviewDisplayActivity.Request read(Parcel parcel, IdentityCollection identityMap) {
    int id = parcel.readInt();
    // An id already in the map means the instance was rebuilt earlier in this pass; a reserved but
    // unfilled id means the request is still being read, so the map cannot hand it back.
    if (identityMap.containsKey(id)) {
      if (identityMap.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(id);
    }

    // The slot is reserved before the nested LinkInfo is read, so a reference back to this request
    // is detected as a loop instead of recursing. The finished request is then stored under both
    // the reserved key and the id read from the parcel.
    int key = identityMap.reserve();
    UniversalPreviewDisplayActivity.Request request;
    String baseUrl = parcel.readString();
    LinkInfo linkInfo = LinkInfo$$Parcelable.read(parcel, identityMap);
    String password = parcel.readString();
    request = new UniversalPreviewDisplayActivity.Request(baseUrl, linkInfo, password);
    identityMap.put(key, request);
    identityMap.put(id, request);

    return request;
  }

  public UniversalPreviewDisplayActivity.Request getParcel() {
    return request;
  }
}
