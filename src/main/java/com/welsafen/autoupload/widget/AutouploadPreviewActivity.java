/*
 * Full-screen preview of a single file, acting as the view of an AutouploadPreviewPresenter.
 * onCreate binds the layout, builds the presenter from the path in the intent and asks it to load
 * the preview. Menu and home actions go to the presenter, which calls back through dismiss,
 * setPreviewTitle, getImagePreview and showDialogFragment. Full-screen mode means the action bar
 * is hidden: a tap on the image toggles it, and the mode is saved and restored when the activity
 * is recreated.
 */
package com.welsafen.autoupload.widget;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.preview.image.ImagePreviewView;
import com.welsafen.mobile.universalpreview.previewing.UiVisibilityController;
import com.welsafen.mobile.utils.AppUtils;

import java.io.File;
import java.util.Objects;

public class AutouploadPreviewActivity extends AppCompatActivity
implements UiVisibilityController, AutouploadPreviewView {

    static final String FILE_PATH = "AutouploadPreviewActivity.FilePath";
    static final String IS_IN_FULLSCREEN = "AutouploadPreviewActivity.isInFullscreen";

    @BindView(R.id.autouplad_preview_view)
    ImagePreviewView imagePreviewView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private AutouploadPreviewPresenter presenter;

    /**
     * Throws NullPointerException rather than returning null; onCreate installs the toolbar as the
     * action bar, and later callers rely on that.
     */
    androidx.appcompat.app.ActionBar getNonullActionBar() {
        return Objects.requireNonNull(getSupportActionBar());
    }

    /**
     * Throws if the intent has no extras or no FILE_PATH; the list adapter passes the item's Uri
     * string here.
     */
    private File fileFromIntent() {
        final String filePath = Objects.requireNonNull(getIntent().getExtras()).getString(FILE_PATH);
        return new File(Objects.requireNonNull(filePath));
    }

    @Override
    public void dismiss() {
        finish();
    }

    @Override
    public ImagePreviewView getImagePreview() {
        return imagePreviewView;
    }

    @Override
    public boolean isInFullScreen() {
        return !getNonullActionBar().isShowing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.autoupload_preview_activity_layout);
        // Binding must follow setContentView, and setSupportActionBar must follow binding, since
        // toolbar stays null until bound.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        final com.welsafen.mobile.utils.AlwaysToggle fullscreenToggler = new com.welsafen.mobile.utils.AlwaysToggle(
                this, this, (View) imagePreviewView.getParent());

        imagePreviewView.getImageView().setOnClickListener((v) -> fullscreenToggler.toggle());

        // A new activity starts with the action bar showing, so one toggle brings back the saved
        // full-screen mode.
        if(savedInstanceState != null && savedInstanceState.getBoolean(IS_IN_FULLSCREEN)) {
            fullscreenToggler.toggle();
        }

        presenter = new AutouploadPreviewPresenter(
                fileFromIntent(), WelsafenAppObj.getWelsafenAppObj(getApplication()).picassoNoEncryption());
        // The presenter is attached before loadPreview so it has a view to report to.
        presenter.attach(this);

        presenter.loadPreview();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview, menu);

        // Open-with is offered only when third-party app access is allowed; the PDF grid and
        // search items of the shared menu are always hidden here.
        final boolean openWithSharingAllowed =
                AppUtils.isThirdPartyAppAccessAllowed(this);

        menu.findItem(R.id.menu_preview_open_with).setVisible(openWithSharingAllowed);
        menu.findItem(R.id.menu_preview_pdf_grid).setVisible(false);
        menu.findItem(R.id.menu_preview_search).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_preview_open_with) {
            // The permission is checked again when the item is tapped and passed on to the
            // presenter.
            presenter.shareSelected(AppUtils.isThirdPartyAppAccessAllowed(this));
            return true;
        }

        if(item.getItemId() == android.R.id.home) {
            presenter.homeSelected();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as true when the action bar is hidden, matching isInFullScreen.
        outState.putBoolean(IS_IN_FULLSCREEN, isInFullScreen());
    }

    @Override
    public void setPreviewTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showDialogFragment(DialogFragment dialog) {
        dialog.show(getSupportFragmentManager(), String.valueOf(824));
    }

    @Override
    public void toggleUiVisibility() {
        if (getNonullActionBar().isShowing()) {
            uiVisibilityHide();
        } else {
            uiVisibilityShow();
        }
    }

    @Override
    public void uiVisibilityHide() {
        getNonullActionBar().hide();
    }

    @Override
    public void uiVisibilityShow() {
        getNonullActionBar().show();
    }

}
