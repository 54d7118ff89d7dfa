/*
 * Builds the intent that opens a file row in another app; the four-argument form lets callers
 * decide whether write access to the URI is granted as well.
 */
package com.welsafen.mobile.openfile.openwithchooser;

import android.content.Context;
import android.content.Intent;

import com.welsafen.mobile.model.FileRow;

public interface OpenWithIntentProvider {

    public Intent provide(Context context, FileRow fileRow, int via);

    public Intent provide(Context context, FileRow fileRow, int via, boolean requiresWrite);
}
