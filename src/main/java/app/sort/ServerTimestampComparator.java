package app.sort;

import com.welsafen.mobile.model.FileRow;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compares a pair of files by comparing their modification dates, from earliest
 * to latest.
 */
public final class ServerTimestampComparator
        implements Comparator, Serializable {

    public int compare(Object object1, Object object2) {
        FileRow file1 = (FileRow) object1;
        FileRow file2 = (FileRow) object2;

        final long timestamp1 = file1.getServerTimestamp();
        final long timestamp2 = file2.getServerTimestamp();

        // Explicit comparisons avoid long overflow and the sign flip from casting a difference to
        // int. This matches Long.compare(timestamp1, timestamp2).
        if (timestamp1 > timestamp2) {
            return 1;
        } else if (timestamp1 == timestamp2) {
            return 0;
        } else {
            return -1;
        }
    }

}
