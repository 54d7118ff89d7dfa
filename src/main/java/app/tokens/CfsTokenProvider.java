/*
 * Supplies a value from CfsUrls: provide returns the first element of the pair from
 * getCfsUrlAndAccessToken.
 */
package app.tokens;

import android.content.Context;

import app.cfs.CfsUrls;

public final class CfsTokenProvider {
    private final Context context;

    public CfsTokenProvider(Context context) {
        this.context = context;
    }

    public String provide() {
        return CfsUrls.getCfsUrlAndAccessToken().first;
    }
}
