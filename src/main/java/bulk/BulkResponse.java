package bulk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import trash.ResultItem;

/**
 * The answer of a bulk call: one result for each item sent. Read by Gson.
 */
public final class BulkResponse {
    private ArrayList<ResultItem> results;

    public List<ResultItem> getResults() {
        return results == null ? Collections.emptyList() : results;
    }
}
