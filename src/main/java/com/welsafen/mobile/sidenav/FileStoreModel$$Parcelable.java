/*
 * Parceler wrapper that writes and reads a FileStoreModel with identity tracking. write first
 * emits an identity key. If the model was already written with the same IdentityCollection, only
 * that key is sent; otherwise the five fields follow. read reverses this: a repeated key returns
 * the cached instance, and a new key rebuilds the model through its five-argument constructor.
 */
package com.welsafen.mobile.sidenav;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FileStoreModel$$Parcelable implements Parcelable, ParcelWrapper<FileStoreModel>
{

  private FileStoreModel fileStoreModel;

  public FileStoreModel$$Parcelable(FileStoreModel model)
  {
    fileStoreModel = model;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each top-level write starts a fresh IdentityCollection, so repeats are detected only within
    // this one call.
    FileStoreModel$$Parcelable.write(fileStoreModel, parcel, flags, new IdentityCollection());
  }

  public static void write(FileStoreModel model, Parcel parcel, int flags, IdentityCollection identity)
  {
    // For example, writing the same model twice into one collection gives the key plus five fields
    // the first time, then only the key.
    int key = identity.getKey(model);
    if (key != -1)
    {
      parcel.writeInt(key);
      return;
    }
    // The field order here must match read exactly: id, name, url, then the two flags as 1 or 0.
    parcel.writeInt(identity.put(model));
    parcel.writeString(model.id);
    parcel.writeString(model.name);
    parcel.writeString(model.url);
    parcel.writeInt(model.isPublicFileStore ? 1 : 0);
    parcel.writeInt(model.isPrivateLinksOnly ? 1 : 0);
  }

  public FileStoreModel getParcel() {
    return fileStoreModel;
  }

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<FileStoreModel$$Parcelable> CREATOR = new Parcelable.Creator<FileStoreModel$$Parcelable>()
  {


    public FileStoreModel$$Parcelable createFromParcel(Parcel parcel)
    {
      return new FileStoreModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public FileStoreModel$$Parcelable[] newArray(int size)
    {
      return new FileStoreModel$$Parcelable[size];
    }
  };

  public static FileStoreModel read(Parcel parcel, IdentityCollection identity)
  {
    int key;
    boolean isPublicFileStore;
    boolean isPrivateLinksOnly;
    FileStoreModel model;
    key = parcel.readInt();
    // A key that was already seen but is still reserved means its model is still being built, so
    // it cannot be returned; this is reported as an instance loop.
    if (identity.containsKey(key))
    {
      if (identity.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FileStoreModel) identity.get(key);
    }
    // Reserving a key before the fields are read marks it as in progress for any nested read.
    int reservedKey = identity.reserve();
    String id = parcel.readString();
    String name = parcel.readString();
    String url = parcel.readString();
    // Only 1 counts as true; any other int reads as false.
    if (parcel.readInt() == 1)
    {
      isPublicFileStore = true;
    }
    else
    {
      isPublicFileStore = false;
    }
    if (parcel.readInt() == 1)
    {
      isPrivateLinksOnly = true;
    }
    else
    {
      isPrivateLinksOnly = false;
    }
    model = new FileStoreModel(id, name, url, isPublicFileStore, isPrivateLinksOnly);
    // Both the reserved slot and the written key are bound to the model, so later references to
    // either one resolve to it.
    identity.put(reservedKey, model);
    identity.put(key, model);
    return model;
  }

}
