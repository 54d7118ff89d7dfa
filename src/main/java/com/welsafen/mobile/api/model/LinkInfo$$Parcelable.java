/*
 * Turns a LinkInfo into a flat sequence of values in an Android Parcel and rebuilds it on the
 * other side. writeToParcel and createFromParcel each start a new IdentityCollection and pass it
 * to the static write and read. Those pass the same collection down to the Preview, User and Self
 * wrappers, so an instance reachable twice in the tree is written in full once and then referred
 * to by an integer key. The parcel holds no field names, so read must consume values in exactly
 * the order write emits them, and a change to one side needs the same change to the other.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class LinkInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.LinkInfo> {

  /**
   * Wrapped object that getParcel hands back; only the constructor sets it, either with the
   * caller's instance or with the one rebuilt by read.
   */
  private com.welsafen.mobile.api.model.LinkInfo linkInfo$$0;

  public LinkInfo$$Parcelable(com.welsafen.mobile.api.model.LinkInfo linkInfo$$0) {
    this.linkInfo$$0 = linkInfo$$0;
  }

  @Override
  public int describeContents() {
    // Returning 0 declares that the flattened form carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Because the collection is new on every top-level write, duplicate references are collapsed
    // only within this one parcel, never across parcels.
    write(linkInfo$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Static so that an enclosing wrapper can embed a LinkInfo in its own stream and share its
   * identity map.
   */
  public static void write(com.welsafen.mobile.api.model.LinkInfo linkInfo$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet written to this parcel. If the same LinkInfo is
    // written twice, the first write puts down its key plus every field, and the second puts down
    // the key alone.
    int identity$$0 = identityMap$$0.getKey(linkInfo$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(linkInfo$$1);
      parcel$$0.writeInt(identity$$0);
      parcel$$0.writeString(linkInfo$$1.fileName);
      parcel$$0.writeString(linkInfo$$1.previewLink);
      parcel$$0.writeString(linkInfo$$1.previewUrlMimeType);
      // Enum fields are written as the constant's name. A null string stands for a null field, so
      // read can restore the value with Enum.valueOf.
      parcel$$0.writeString(linkInfo$$1.linkAccessType == null ? null : linkInfo$$1.linkAccessType.name());
      parcel$$0.writeString(linkInfo$$1.groupId);
      parcel$$0.writeString(linkInfo$$1.entryId);
      // Booleans travel as ints, 1 for true and 0 for false.
      parcel$$0.writeInt(linkInfo$$1.hourlySizeLimitReached ? 1 : 0);
      parcel$$0.writeInt(linkInfo$$1.monthlySizeLimitReached ? 1 : 0);
      parcel$$0.writeString(linkInfo$$1.ownerName);
      parcel$$0.writeLong(linkInfo$$1.size);
      parcel$$0.writeString(linkInfo$$1.downloadLink);
      // Nested objects are written inline at this exact point with the shared map, and read pulls
      // them back at the same point in the sequence.
      LinkInfo$Preview$$Parcelable.write(linkInfo$$1.preview, parcel$$0, flags, identityMap$$0);
      parcel$$0.writeInt(linkInfo$$1.sessionUserReadPriv ? 1 : 0);
      LinkInfo$User$$Parcelable.write(linkInfo$$1.user, parcel$$0, flags, identityMap$$0);
      LinkInfo$Self$$Parcelable.write(linkInfo$$1.self, parcel$$0, flags, identityMap$$0);
      parcel$$0.writeString(linkInfo$$1.accessToken);
      parcel$$0.writeString(linkInfo$$1.listingLink);
      parcel$$0.writeString(linkInfo$$1.protection);
      parcel$$0.writeString(linkInfo$$1.expiryValue);
      parcel$$0.writeString(linkInfo$$1.name);
      parcel$$0.writeString(linkInfo$$1.folderId);
      parcel$$0.writeString(linkInfo$$1.parentFolderId);
      parcel$$0.writeString(linkInfo$$1.type);
      parcel$$0.writeInt(linkInfo$$1.downloadAvailable ? 1 : 0);
      parcel$$0.writeInt(linkInfo$$1.isBlockedDueToContentSensitivity ? 1 : 0);
      parcel$$0.writeString(linkInfo$$1.minAccessLevel == null ? null : linkInfo$$1.minAccessLevel.name());
      parcel$$0.writeInt(linkInfo$$1.showSensitivityExplanation ? 1 : 0);
      parcel$$0.writeString(linkInfo$$1.linkToken);
    }
  }

  @Override
  public com.welsafen.mobile.api.model.LinkInfo getParcel() {
    return linkInfo$$0;
  }

  /**
   * Android calls this factory to rebuild the wrapper. newArray only allocates an empty array of
   * the requested length.
   */
  public static final Parcelable.Creator<LinkInfo$$Parcelable> CREATOR = new Creator<LinkInfo$$Parcelable>() {


    @Override
    public LinkInfo$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new LinkInfo$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public LinkInfo$$Parcelable[] newArray(int size) {
      return new LinkInfo$$Parcelable[size];
    }
  };

  /**
   * Reads the identity key first. It either returns the instance already built under that key, or
   * reads every field in write's order and passes them to the 28-argument LinkInfo constructor.
   */
  public static com.welsafen.mobile.api.model.LinkInfo read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is known but still only reserved means the object being read contains itself.
      // Since the object is built through its constructor, it cannot exist before its parts do, so
      // reading stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.welsafen.mobile.api.model.LinkInfo)identityMap$$1.get(identity$$1);
    } else {
      // The slot is reserved before any nested read, so that a back-reference to this object trips
      // the check above instead of recursing.
      int key$$1 = identityMap$$1.reserve();
      java.lang.String string$$0 = parcel$$1.readString();
      java.lang.String string$$1 = parcel$$1.readString();
      java.lang.String string$$2 = parcel$$1.readString();
      java.lang.String string$$3 = parcel$$1.readString();
      // A name that matches no LinkAccessLevel constant makes Enum.valueOf throw
      // IllegalArgumentException.
      LinkAccessLevel linkAccessLevel$$0 = string$$3 == null ? null : (LinkAccessLevel) Enum.valueOf(LinkAccessLevel.class, string$$3);
      java.lang.String string$$4 = parcel$$1.readString();
      java.lang.String string$$5 = parcel$$1.readString();
      // Any int other than 1 reads back as false.
      boolean boolean$$0 = ((int)parcel$$1.readInt() == 1);
      boolean boolean$$1 = ((int)parcel$$1.readInt() == 1);
      java.lang.String string$$6 = parcel$$1.readString();
      long long$$0 = parcel$$1.readLong();
      java.lang.String string$$7 = parcel$$1.readString();
      com.welsafen.mobile.api.model.LinkInfo.Preview preview$$0 = LinkInfo$Preview$$Parcelable.read(parcel$$1, identityMap$$1);
      boolean boolean$$2 = ((int)parcel$$1.readInt() == 1);
      com.welsafen.mobile.api.model.LinkInfo.User user$$0 = LinkInfo$User$$Parcelable.read(parcel$$1, identityMap$$1);
      com.welsafen.mobile.api.model.LinkInfo.Self self$$0 = LinkInfo$Self$$Parcelable.read(parcel$$1, identityMap$$1);
      java.lang.String string$$8 = parcel$$1.readString();
      java.lang.String string$$9 = parcel$$1.readString();
      java.lang.String string$$10 = parcel$$1.readString();
      java.lang.String string$$11 = parcel$$1.readString();
      java.lang.String string$$12 = parcel$$1.readString();
      java.lang.String string$$13 = parcel$$1.readString();
      java.lang.String string$$14 = parcel$$1.readString();
      java.lang.String string$$15 = parcel$$1.readString();
      boolean boolean$$3 = ((int)parcel$$1.readInt() == 1);
      boolean boolean$$4 = ((int)parcel$$1.readInt() == 1);
      java.lang.String string$$16 = parcel$$1.readString();
      com.welsafen.mobile.api.model.LinkAccessLevel linkAccessLevel$$1 = string$$16 == null ? null : (com.welsafen.mobile.api.model.LinkAccessLevel) Enum.valueOf(com.welsafen.mobile.api.model.LinkAccessLevel.class, string$$16);
      boolean boolean$$5 = ((int)parcel$$1.readInt() == 1);
      java.lang.String string$$17 = parcel$$1.readString();
      // The arguments are positional and many neighbouring parameters are Strings. If the
      // constructor's parameters were reordered, this call would still compile but would place
      // values in the wrong fields.
      com.welsafen.mobile.api.model.LinkInfo linkInfo$$2 = new com.welsafen.mobile.api.model.LinkInfo(string$$0, string$$1, string$$2, linkAccessLevel$$0, string$$4, string$$5, boolean$$0, boolean$$1, string$$6, long$$0, string$$7, preview$$0, boolean$$2, user$$0, self$$0, string$$8, string$$9, string$$10, string$$11, string$$12, string$$13, string$$14, string$$15, boolean$$3, boolean$$4, linkAccessLevel$$1, boolean$$5, string$$17);
      // The built instance fills the reserved slot and is also stored under the key read from the
      // parcel. Later references to that key then resolve to this same object.
      identityMap$$1.put(key$$1, linkInfo$$2);
      identityMap$$1.put(identity$$1, linkInfo$$2);
      return linkInfo$$2;
    }
  }
}
