/*
 * Binds SelectDirectoryFragment's snackbar container and its select and new-folder buttons,
 * sending clicks to onSelectFolderClicked and onNewFolderClicked. Both buttons are also kept in
 * fields here so that unbind can remove their listeners after clearing the fragment's three
 * fields. A binding can be unbound only once.
 */
package com.welsafen.autoupload.widget.setup;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class SelectDirectoryFragment_ViewBinding implements Unbinder {
    private SelectDirectoryFragment target;
    private View view7f0a05f0;
    private View view7f0a0327;

    public SelectDirectoryFragment_ViewBinding(final SelectDirectoryFragment target, View source) {
        this.target = target;
        // No cast is needed because the field is a plain View, but a missing view still throws at
        // bind time.
        target.snackbarContainer = Utils.findRequiredView(source, R.id.snackbar_container, "field 'snackbarContainer'");
        View view = Utils.findRequiredView(source, R.id.select_folder_btn, "field 'selectFolderBtn' and method 'onSelectFolderClicked'");
        target.selectFolderBtn = Utils.castView(view, R.id.select_folder_btn, "field 'selectFolderBtn'", Button.class);
        this.view7f0a05f0 = view;
        // Debouncing stops a quick double tap from storing the upload path and finishing the
        // activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSelectFolderClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.new_folder_btn, "field 'newFolderBtn' and method 'onNewFolderClicked'");
        target.newFolderBtn = Utils.castView(view2, R.id.new_folder_btn, "field 'newFolderBtn'", Button.class);
        this.view7f0a0327 = view2;
        // Debounced for the same reason, so one tap reaches onNewFolderClicked only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNewFolderClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectDirectoryFragment target = this.target;
        // Throws on a second call, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.snackbarContainer = null;
        target.selectFolderBtn = null;
        target.newFolderBtn = null;
        // Detaching the listeners breaks the link from the buttons back to the fragment, which the
        // anonymous listeners hold.
        this.view7f0a05f0.setOnClickListener(null);
        this.view7f0a05f0 = null;
        this.view7f0a0327.setOnClickListener(null);
        this.view7f0a0327 = null;
    }
}
