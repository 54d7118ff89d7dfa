package com.welsafen.mobile.actionpanel.fileactions;

import android.content.Intent;

/**
 * Handles results delivered to onActivityResult.
 */
public interface ActivityResultHandler {

    /**
     * Android can deliver a null data intent, so implementations must accept one.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
