/*
 * Hands back one fixed list of cues whatever the time, with a single event time of 0 and a count
 * of 1.
 */
package captions;

import java.util.List;

import text.FolderSearchState;
import text.FontWeight;

public final class StaticCueProvider implements FontWeight {

    private final List<FolderSearchState> cues;

    public StaticCueProvider(List<FolderSearchState> cues) {
        this.cues = cues;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int i) {
        return 0;
    }

    @Override
    public List<FolderSearchState> getCues(long timeUs) {
        return cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Always -1, even for a time before that single event, so there is never a next event
        // index.
        return -1;
    }
}
