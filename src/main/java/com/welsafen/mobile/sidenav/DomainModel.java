/*
 * Holds one domain entry as four strings: name, address, display name and workgroup id. Only the
 * address defines identity, and the display name defines sort order.
 */
package com.welsafen.mobile.sidenav;

public class DomainModel implements Comparable<DomainModel> {
    String name;
    String address;
    String displayName;
    String workgroupId;

    public DomainModel() {
    }

    public DomainModel(String name, String address, String displayName, String workgroupId) {
        this.name = name;
        this.address = address;
        this.displayName = displayName;
        this.workgroupId = workgroupId;
    }

    /**
     * Two models are equal when both are exactly DomainModel, so subclasses never match, and their
     * addresses are equal or both null. Name, display name and workgroup id are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (DomainModel.class != o.getClass()) {
            return false;
        }
        DomainModel other = (DomainModel) o;
        if (this.address == null) {
            if (other.address != null) return false;
        } else if (!this.address.equals(other.address)) return false;
        return true;
    }

    public String getAddress() {
        return address;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public String getWorkgroupId() {
        return workgroupId;
    }

    /**
     * Hashes only the address, matching equals; a null address gives 31.
     */
    @Override
    public int hashCode() {
        return 31 + ((this.address == null) ? 0 : this.address.hashCode());
    }

    public void setWorkgroupId(String workgroupId) {
        this.workgroupId = workgroupId;
    }

    @Override
    public String toString() {
        return this.name + " " + this.address;
    }

    /**
     * Orders by displayName using String's natural order. This ordering can disagree with equals,
     * which looks only at address.
     */
    @Override
    public int compareTo(DomainModel other) {
        return this.displayName.compareTo(other.displayName);
    }

}
