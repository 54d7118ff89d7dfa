/*
 * Shows the logged-out explanation fragment, sends the user to login, and switches to
 * AutouploadListActivity once a session exists. The fragment calls moveToNext, which opens
 * LoginActivity with a widget sign-in action. Both onResume and onActivityResult check the
 * injected user provider and, when logged in, open the list and finish this screen.
 */
package com.welsafen.autoupload.widget.infoScreen;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.welsafen.autoupload.widget.AutouploadListActivity;
import com.welsafen.autoupload.widget.setup.AutouploadLoggedOutInfoFragment;
import com.welsafen.autoupload.widget.setup.NextStepListener;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.login.ui.activity.LoginActivity;

public class AutouploadLoggedOutInfoScreenActivity extends AppCompatActivity implements NextStepListener {
    /**
     * Set by AutouploadLoggedOutInfoScreenActivityMembersInjector during the inject call in
     * onCreate, so it is ready before onResume reads it.
     */
    LegacyUserProvider userInfoFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        WelsafenAppObj.get(this).getAutouploadComponent().inject(this);

        setContentView(layout);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AutouploadLoggedOutInfoFragment(), AutouploadLoggedOutInfoFragment.TAG).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also covers a session created elsewhere while this screen was in the background, not
        // only the return from login.
        if (userInfoFactory.get().isLoggedIn()) {
            startListActivityAndFinish();
        }
    }

    private void startListActivityAndFinish() {
        Intent intent = new Intent(this, AutouploadListActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from the list does not
        // return to the logged-out message.
        finish();
    }

    @Override
    public void moveToNext() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setAction("LoginActivity.WIDGET_INTENT_SIGN_IN");
        // Login leads to the list only once a session exists; onActivityResult checks that
        // rather than this request code or the result code.
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (userInfoFactory.get().isLoggedIn()) {
            startListActivityAndFinish();
        }
    }
}
