/*
 * Hosts the link-fetching screen: it inflates its layout, exposes the container that the
 * controller fragment renders into, and sets the toolbar with an up button.
 */
package com.welsafen.mobile.universalpreview.fetching;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.welsafen.mobile.universalpreview.AbsUniversalPreviewActivity;

import app.databinding.UniversalPreviewActivityFetchingBinding;

public class UniversalPreviewFetchingActivity extends AbsUniversalPreviewActivity {
    private UniversalPreviewActivityFetchingBinding binding;
    ViewGroup container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = UniversalPreviewActivityFetchingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Package-private so the controller fragment can read it directly when it renders a state.
        container = binding.universalPreviewActivityFetchingContainer;
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The controller is retained across configuration changes, so a recreated activity finds
        // the existing one and must not add a second.
        if (UniversalPreviewFetchingViewController.find(this) == null) {
            UniversalPreviewFetchingViewController.add(this);
        }
    }

    public void setActionBarLabel(@StringRes int labelRes) {
        setTitle(labelRes);
    }
}
