package app.sort;

import com.welsafen.mobile.model.FileRow;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compares a pair of files by comparing their modification dates, from latest
 * to earliest.
 */
public final class ServerTimestampDescComparator
        implements Comparator, Serializable {

    public int compare(Object object1, Object object2) {
        FileRow file1 = (FileRow) object1;
        FileRow file2 = (FileRow) object2;

        final long timestamp1 = file1.getServerTimestamp();
        final long timestamp2 = file2.getServerTimestamp();

        // The operands are swapped so later timestamps come first. This matches
        // Long.compare(timestamp2, timestamp1).
        if (timestamp2 > timestamp1) {
            return 1;
        } else if (timestamp2 == timestamp1) {
            return 0;
        } else {
            return -1;
        }
    }

}
