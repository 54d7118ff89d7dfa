// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

/**
 * Builds an intent carrying the URI, password and any configuration as extras.
 */
public final class PdfActivityIntentBuilder {
    static final String EXTRA_URI = "PdfActivity.uri";
    static final String EXTRA_PASSWORD = "PdfActivity.password";
    static final String EXTRA_CONFIGURATION = "PdfActivity.configuration";
    private final Context context;
    private final Uri uri;
    private PdfActivityConfiguration configuration;
    private String password;
    private Class<? extends PdfActivity> activityClass = PdfActivity.class;

    private PdfActivityIntentBuilder(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public static PdfActivityIntentBuilder fromUri(Context context, Uri uri) {
        return new PdfActivityIntentBuilder(context, uri);
    }

    /**
     * Keeps only the first password, unlike PSPDFKit, which takes one per document.
     */
    public PdfActivityIntentBuilder passwords(String... passwords) {
        password = passwords != null && passwords.length > 0 ? passwords[0] : null;
        return this;
    }

    public PdfActivityIntentBuilder configuration(PdfActivityConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public PdfActivityIntentBuilder activityClass(Class<? extends PdfActivity> activityClass) {
        this.activityClass = activityClass;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(EXTRA_URI, uri);
        intent.putExtra(EXTRA_PASSWORD, password);
        if (configuration != null) intent.putExtra(EXTRA_CONFIGURATION, configuration);
        return intent;
    }
}
