package com.welsafen.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Written for the start path: no declaration of this class was in the sources. It shows nothing:
 * cleanupStack starts it as the root of a cleared task, and it finishes at once, which closes every
 * activity the app had open (used after logout when no login screen should follow).
 */
public final class NoDisplayActivity extends Activity {

    public static void cleanupStack(Context context) {
        Intent intent = new Intent(context, NoDisplayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }
}
