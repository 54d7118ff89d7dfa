/*
 * ActivityResultHandler whose onActivityResult ignores every request code, result code and intent.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import android.content.Intent;

public final class NoOpActivityResultHandler implements ActivityResultHandler {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
