package com.welsafen.autoupload.widget.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ActivityAutouploadWidgetSettingsBinding;

import com.welsafen.autoupload.widget.AutouploadWidgetPresenter;

/**
 * Hosts AutouploadWidgetSettingsFragment, opened from the widget's settings button, the bottom bar
 * and the upload list.
 */
public class AutouploadWidgetSettingsActivity extends AppCompatActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AutouploadWidgetSettingsActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityAutouploadWidgetSettingsBinding binding = ActivityAutouploadWidgetSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(binding.fragmentContainer.getId(), new AutouploadWidgetSettingsFragment()).commit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Settings such as Wi-Fi only show on the widget
        AutouploadWidgetPresenter.updateWidget(this);
    }
}
