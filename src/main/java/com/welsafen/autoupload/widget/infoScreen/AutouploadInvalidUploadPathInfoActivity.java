/*
 * Hosts AutouploadInvalidPathFragment as a standalone screen and closes when that fragment reports
 * completion through completeSetup.
 */
package com.welsafen.autoupload.widget.infoScreen;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.welsafen.autoupload.widget.setup.AutouploadInvalidPathFragment;
import com.welsafen.autoupload.widget.setup.SetupCompleteListener;
import com.welsafen.mobile.WelsafenAppObj;

public class AutouploadInvalidUploadPathInfoActivity extends AppCompatActivity implements SetupCompleteListener {

    @Override
    public void completeSetup() {
        // Reached through the hosted fragment's cast to SetupCompleteListener; closing the screen
        // is all this host does.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        WelsafenAppObj.get(this).getAutouploadComponent().inject(this);
        setContentView(layout);
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AutouploadInvalidPathFragment(), AutouploadInvalidPathFragment.TAG).commit();
        }
    }
}
