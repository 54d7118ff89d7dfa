/*
 * Logs doc provider events: each method builds a CfsEvent with the Doc Provider prefix and a fixed
 * name, adds the metrics it is given, and sends it through EventRouter.logEvent.
 */
package com.welsafen.analytics.events.legacy;

import android.content.Context;
import android.text.TextUtils;

public final class DocProviderEventLogger {
    private final Context context;

    public DocProviderEventLogger(Context context) {
        this.context = context;
    }

    public void logCreateFile(String extension) {
        CfsEvent.Builder builder = new CfsEvent.Builder().setPrefix(CfsEvent.PREFIX_DOC_PROVIDER).setName(CfsEvent.CREATE_FILE);
        // The extension argument is left out for null or empty input, so events for files without
        // an extension lack that key.
        if (!TextUtils.isEmpty(extension)) {
            builder.addArgument("extension", extension);
        }
        EventRouter.logEvent(builder.build(), this.context);
    }

    public void logCreateFolder() {
        EventRouter.logEvent(new CfsEvent.Builder().setPrefix(CfsEvent.PREFIX_DOC_PROVIDER).setName(CfsEvent.CREATE_FOLDER).build(), this.context);
    }

    public void logOpen() {
        EventRouter.logEvent(new CfsEvent.Builder().setPrefix(CfsEvent.PREFIX_DOC_PROVIDER).setName(CfsEvent.EVENT_OPEN).build(), this.context);
    }

    public void logOpenFile(String extension, double duration, boolean downloaded, long size) {
        // Duration, downloaded and size are boxed and always added; for example duration 1.5,
        // downloaded true and size 2048 give $duration=1.5, downloaded=true and size=2048 ahead of
        // the optional extension.
        CfsEvent.Builder builder = new CfsEvent.Builder().setPrefix(CfsEvent.PREFIX_DOC_PROVIDER).setName(CfsEvent.EVENT_OPEN_FILE).addArgument(EventLogArgument.NAME_DURATION, Double.valueOf(duration)).addArgument(EventLogArgument.NAME_DOWNLOADED, Boolean.valueOf(downloaded)).addArgument(EventLogArgument.NAME_SIZE, Long.valueOf(size));
        if (!TextUtils.isEmpty(extension)) {
            builder.addArgument("extension", extension);
        }
        EventRouter.logEvent(builder.build(), this.context);
    }
}
