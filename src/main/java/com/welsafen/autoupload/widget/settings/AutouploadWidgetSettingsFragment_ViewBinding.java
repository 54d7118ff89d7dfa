/*
 * Binds the wifi-only checkbox and the sync-folder text view of AutouploadWidgetSettingsFragment
 * to its fields and handlers, and unbind undoes both. The constructor looks each view up in the
 * given root, assigns it to the fragment, and keeps a reference here so that unbind can detach the
 * listener later. A binding can be unbound only once.
 */
package com.welsafen.autoupload.widget.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class AutouploadWidgetSettingsFragment_ViewBinding implements Unbinder {
    private AutouploadWidgetSettingsFragment target;
    private View view7f0a00b4;
    private View view7f0a00b2;

    public AutouploadWidgetSettingsFragment_ViewBinding(final AutouploadWidgetSettingsFragment target, View source) {
        this.target = target;
        // The lookup throws if the layout lacks this view, and castView throws if the view is not
        // a CheckBox, so a layout mismatch fails at bind time rather than on first use.
        View view = Utils.findRequiredView(source, R.id.autoupload_wifi_only_cb, "field 'wifiOnlyCb' and method 'onWifiOnlyCbClicked'");
        target.wifiOnlyCb = Utils.castView(view, R.id.autoupload_wifi_only_cb, "field 'wifiOnlyCb'", CheckBox.class);
        this.view7f0a00b4 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onWifiOnlyCbClicked(isChecked);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.autoupload_sync_folder_directory_tv, "field 'syncFolderDirectoryTv' and method 'onSyncFolderDirectoryClicked'");
        target.syncFolderDirectoryTv = Utils.castView(view2, R.id.autoupload_sync_folder_directory_tv, "field 'syncFolderDirectoryTv'", TextView.class);
        this.view7f0a00b2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSyncFolderDirectoryClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AutouploadWidgetSettingsFragment target = this.target;
        // A second unbind throws instead of doing nothing; target is cleared just below, which is
        // what makes this check catch repeat calls.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.wifiOnlyCb = null;
        target.syncFolderDirectoryTv = null;
        ((CompoundButton) this.view7f0a00b4).setOnCheckedChangeListener(null);
        this.view7f0a00b4 = null;
        this.view7f0a00b2.setOnClickListener(null);
        this.view7f0a00b2 = null;
    }
}
