/*
 * Hosts the auto-upload list and its bottom bar in two fragment containers. On resume it sends
 * logged-out users away, validates the upload path, reschedules pending uploads and shows the
 * user's domain as the title. The static helpers let the fragments reach each other through the
 * activity. The home-screen widget is refreshed whenever the activity pauses.
 */
package com.welsafen.autoupload.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.AutouploadListActivityBinding;

import com.welsafen.autoupload.widget.sync.AutouploadInfoScreenHelper;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper;
import com.welsafen.scheduler.autoupload.FileSyncedListener;

import app.text.StringUtilsKt;

public class AutouploadListActivity extends AppCompatActivity {
    AutoUploadSyncHelper autouploadSyncHelper;
    AutouploadInfoScreenHelper infoScreenHelper;
    LegacyUserProvider userInfoFactory;

    public static FileSyncedListener getOnFileSyncedListener(Activity activity) {
        // Casts the activity, so it works only inside AutouploadListActivity, and returns whatever
        // fragment sits in the bottom bar container.
        return (FileSyncedListener) ((AutouploadListActivity) activity).getSupportFragmentManager().findFragmentById(R.id.autoupload_bottom_bar_container);
    }

    public static View getSnackbarContainer(Activity activity) {
        // Requires the list fragment to be added and its view created; otherwise getView returns
        // null.
        return ((AutouploadListActivity) activity).getSupportFragmentManager().findFragmentById(R.id.autoupload_list_container).getView().findViewById(R.id.snackbar_container);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AutouploadListActivityBinding binding = AutouploadListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WelsafenAppObj.get(this).getAutouploadComponent().inject(this);
        setSupportActionBar(binding.toolbar);
        // Fragments are added only on first creation; on recreation the fragment manager restores
        // them, and adding them again would duplicate them.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(binding.autouploadBottomBarContainer.getId(), new AutouploadBottomBarFragment()).add(binding.autouploadListContainer.getId(), new AutouploadListFragment(), "AutouploadListFragment.TAG").commit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AutouploadWidgetPresenter.updateWidget(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.userInfoFactory.get().isLoggedIn()) {
            this.infoScreenHelper.displayLoggedOutInfo(this);
            finish();
            return;
        }
        this.infoScreenHelper.checkIfUploadPathIsValidAndNavigate(this);
        this.autouploadSyncHelper.reschedulePending();
        // The title uses a freshly created user provider instead of the injected one, with an
        // empty-string default for the domain.
        setTitle(new LegacyUserProvider(this).get().getDomain(StringUtilsKt.empty()));
    }
}
