/*
 * Wires AutouploadDirectoryFragment's views by filling nine of its fields from the root view. Two
 * of those views, the done control and the select-folder button, also get click handlers that call
 * onDoneClicked and onSelectDirectoryClicked. Both clickable views are also stored here, because
 * unbind needs them to remove the listeners after it has nulled the fragment's own fields.
 */
package com.welsafen.autoupload.widget.setup;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class AutouploadDirectoryFragment_ViewBinding implements Unbinder {
    private AutouploadDirectoryFragment target;
    private View view7f0a00a7;
    private View view7f0a00b0;

    public AutouploadDirectoryFragment_ViewBinding(final AutouploadDirectoryFragment target, View source) {
        this.target = target;
        // The done control is cast to LinearLayout, not Button; its label and progress bar are
        // looked up separately from the same root.
        View view = Utils.findRequiredView(source, R.id.autoupload_setup_done_btn, "field 'nextBtn' and method 'onDoneClicked'");
        target.nextBtn = Utils.castView(view, R.id.autoupload_setup_done_btn, "field 'nextBtn'", LinearLayout.class);
        this.view7f0a00a7 = view;
        // DebouncingOnClickListener drops further clicks that arrive before the main thread has
        // handled the first one, so a quick double tap does not call onDoneClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDoneClicked();
            }
        });
        // findRequiredViewAsType combines lookup and cast for views that need no listener. It
        // throws on a missing or wrongly typed view, just like the pair used above.
        target.nextBtnLabel = Utils.findRequiredViewAsType(source, R.id.autoupload_setup_done_btn_label, "field 'nextBtnLabel'", TextView.class);
        target.nextBtnProgress = Utils.findRequiredViewAsType(source, R.id.autoupload_setup_done_btn_progress, "field 'nextBtnProgress'", ProgressBar.class);
        target.explanationTv = Utils.findRequiredViewAsType(source, R.id.autoupload_setup_explanation, "field 'explanationTv'", TextView.class);
        target.explanationSelectedTv = Utils.findRequiredViewAsType(source, R.id.autoupload_setup_explanation_selected, "field 'explanationSelectedTv'", TextView.class);
        target.selectedDirectoryTv = Utils.findRequiredViewAsType(source, R.id.autoupload_setup_directory_selected, "field 'selectedDirectoryTv'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.autoupload_setup_select_folder_btn, "field 'selectFolderBtn' and method 'onSelectDirectoryClicked'");
        target.selectFolderBtn = Utils.castView(view2, R.id.autoupload_setup_select_folder_btn, "field 'selectFolderBtn'", Button.class);
        this.view7f0a00b0 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSelectDirectoryClicked();
            }
        });
        // The field is typed as CoordinatorLayout, so the layout must supply that class at this id
        // or binding fails.
        target.snackbarContainer = Utils.findRequiredViewAsType(source, R.id.snackbar_container, "field 'snackbarContainer'", CoordinatorLayout.class);
        target.setupHint = Utils.findRequiredViewAsType(source, R.id.autoupload_setup_hint, "field 'setupHint'", TextView.class);
    }

    @Override
    public void unbind() {
        AutouploadDirectoryFragment target = this.target;
        // Throws on a second call, because target is set to null before the fields are cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fragment's view fields stops it from holding views after its view hierarchy
        // is gone, and any access after unbind sees null.
        target.nextBtn = null;
        target.nextBtnLabel = null;
        target.nextBtnProgress = null;
        target.explanationTv = null;
        target.explanationSelectedTv = null;
        target.selectedDirectoryTv = null;
        target.selectFolderBtn = null;
        target.snackbarContainer = null;
        target.setupHint = null;
        // Listeners are detached through the references kept in this object, since the fragment's
        // fields are already null at this point.
        this.view7f0a00a7.setOnClickListener(null);
        this.view7f0a00a7 = null;
        this.view7f0a00b0.setOnClickListener(null);
        this.view7f0a00b0 = null;
    }
}
