/*
 * Value type for a file store that holds an id, a name, a URL and two flags. It can be parcelled
 * two ways: through its own writeToParcel/CREATOR pair and through the Parceler wrapper class, and
 * both use the same field order. Equality and hashing depend on the name alone, while ordering
 * puts public stores first and then sorts by name.
 */
package com.welsafen.mobile.sidenav;

import android.os.Parcelable;

import org.parceler.Parcel;

@Parcel
public class FileStoreModel implements Comparable<FileStoreModel>, Parcelable {

    /**
     * Package-private; the Parceler wrapper in this package reads and passes these fields
     * directly.
     */
    String id;
    String name;
    String url;
    boolean isPublicFileStore;
    boolean isPrivateLinksOnly;


    /**
     * Leaves id and url null and both flags false; such a model still equals and compares by name.
     */
    public FileStoreModel(String name) {
        this.name = name;
    }

    public FileStoreModel(String id, final String name, String url, boolean isPublicFileStore, boolean isPrivateLinksOnly) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.isPublicFileStore = isPublicFileStore;
        this.isPrivateLinksOnly = isPrivateLinksOnly;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two models with the same name are equal even if their id, url or flags differ. A null name
     * only equals another null name.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        FileStoreModel other = (FileStoreModel) obj;
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses only name, to match equals; for example, a null name gives 31.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    public boolean isPrivateLinksOnly() {
        return isPrivateLinksOnly;
    }

    public boolean isPublicFileStore() {
        return isPublicFileStore;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The order must match the Parcel constructor below: three strings, then the two flags as
        // 1 or 0.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeInt(isPublicFileStore ? 1 : 0);
        dest.writeInt(isPrivateLinksOnly ? 1 : 0);
    }

    public FileStoreModel(android.os.Parcel source) {
        id = source.readString();
        name = source.readString();
        url = source.readString();
        isPublicFileStore = source.readInt() == 1;
        isPrivateLinksOnly = source.readInt() == 1;
    }

    public static final Parcelable.Creator<FileStoreModel> CREATOR = new Parcelable.Creator<FileStoreModel>() {
        @Override
        public FileStoreModel createFromParcel(android.os.Parcel source) {
            return new FileStoreModel(source);
        }

        @Override
        public FileStoreModel[] newArray(int size) {
            return new FileStoreModel[size];
        }
    };

    @Override
    public int compareTo(FileStoreModel another) {
        // Public stores sort first and ties are broken by name, so both names must be non-null or
        // this throws NullPointerException. For example, a public "B" comes before a private "A".
        if (isPublicFileStore && !another.isPublicFileStore) {
            return -1;
        } else if (!isPublicFileStore && another.isPublicFileStore) {
            return 1;
        } else {
            return name.compareTo(another.name);
        }
    }
}
