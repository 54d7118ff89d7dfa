/*
 * Hosts CommentsFragment for a CommentsUIRequest passed as a Parceler-wrapped intent extra, and
 * returns the fragment's path to the caller. Callers use a start method, which launches for a
 * result with request code 26. finish finds the fragment by its tag and returns its path under
 * EXTRA_PATH with RESULT_OK.
 */
package com.welsafen.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.comments.newhope.CommentsFragment;
import com.welsafen.mobile.comments.newhope.CommentsUIRequest;

import org.parceler.Parcels;

public class CommentsActivity extends FileActionActivity {

    public static final String EXTRA_PATH = "com.welsafen.mobile.CommentsActivity.extraPath";

    public static final String KEY_EXTRA_DATA = "com.welsafen.mobile.CommentsActivity.extradata";

    @Override
    public void setMaxHeightForTablet() {
        // do nothing
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The tag must match the one used when the fragment is added in onCreate; if no fragment
        // has that tag, frag is null and getPath throws.
        CommentsFragment frag = (CommentsFragment)getSupportFragmentManager().findFragmentByTag("com.welsafen.mobile.comments.newhope.CommentsFragment");
        intent.putExtra(EXTRA_PATH, frag.getPath());
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            CommentsUIRequest uiRequest = Parcels.unwrap(getIntent().getParcelableExtra(KEY_EXTRA_DATA));
            getSupportFragmentManager().beginTransaction().add(R.id.container, CommentsFragment.newInstance(uiRequest), "com.welsafen.mobile.comments.newhope.CommentsFragment").commit();
        }

        //Notification tapped case
        WelsafenAppObj.provideNotificationsActionHandler().handleIntent(getIntent());
    }

    public static Intent getIntent(Context ctx, CommentsUIRequest uiRequest) {
        Intent intent = new Intent(ctx, CommentsActivity.class);
        intent.putExtra(KEY_EXTRA_DATA, Parcels.wrap(uiRequest));
        return intent;
    }

    public static void start(Activity context, CommentsUIRequest request) {
        // The result comes back to the calling activity with request code 26.
        context.startActivityForResult(getIntent(context, request), 26);
    }

    public static void start(Fragment parent, CommentsUIRequest request) {
        // Starting from the fragment sends the result to that fragment's onActivityResult, not to
        // its activity.
        parent.startActivityForResult(getIntent(parent.getContext(), request), 26);
    }
}
