/*
 * Holds the Gson-mapped contents of a folder: the listed child entries plus the counts and a
 * subfolder flag sent with them. The count field is read separately from results, so it need not
 * equal the number of entries actually present.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class FolderContents implements Serializable {
    /**
     * FileRowTransformer uses this value as the folder's child count, even when results holds
     * fewer or more entries.
     */
    @SerializedName("count")
    private int count;

    @SerializedName("results")
    private ArrayList<FileEntry> results;

    @SerializedName("totalFileCount")
    private int totalFileCount;

    @SerializedName("totalFolderCount")
    private int totalFolderCount;

    @SerializedName("hasSubfolders")
    private boolean hasSubfolders;

    /**
     * Argument order differs from field order: results comes last, after the three counts and the
     * flag.
     */
    public FolderContents(int count, int totalFileCount, int totalFolderCount, boolean hasSubfolders, ArrayList<FileEntry> results) {
        this.count = count;
        this.totalFileCount = totalFileCount;
        this.totalFolderCount = totalFolderCount;
        this.hasSubfolders = hasSubfolders;
        this.results = results;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<FileEntry> getResults() {
        return results;
    }

    public int getTotalFileCount() {
        return totalFileCount;
    }

    public int getTotalFolderCount() {
        return totalFolderCount;
    }

    public boolean isHasSubfolders() {
        return hasSubfolders;
    }
}
