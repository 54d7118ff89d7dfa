/*
 * Backs a preview screen for one local auto-upload file. attach must be called first, because
 * loadPreview, homeSelected and shareSelected all use the attached view. loadPreview sets the
 * title and loads the image through Picasso. homeSelected closes the screen. shareSelected wraps
 * the file in a FileRow and opens a chooser fragment for it.
 */
package com.welsafen.autoupload.widget;

import android.net.Uri;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserBaseFragment;
import com.welsafen.mobile.openfile.openwithchooser.ui.AutouploadOpenWithChooserFragment;
import com.welsafen.mobile.preview.image.ImagePreviewView;
import com.squareup.picasso.Picasso;

import java.io.File;

public final class AutouploadPreviewPresenter {
    private final File file;
    private final Picasso picasso;

    private AutouploadPreviewView autouploadPreview;

    public AutouploadPreviewPresenter(File file, Picasso picasso) {
        this.file = file;
        this.picasso = picasso;
    }


    /**
     * Path, name and eid all come from the file path. File.length() returns 0 for a file that does
     * not exist.
     */
    private FileRow fileToFileRow(File file) {
        FileRow fileRow = new FileRow();
        fileRow.setName(FileNameUtilsKt.getFilenameFromPath(file.getPath()));
        fileRow.setPath(file.getPath());
        fileRow.setLocal(7);
        fileRow.setEid(file.getPath());
        fileRow.setSize(file.length());
        return fileRow;
    }

    public void attach(AutouploadPreviewView view) {
        autouploadPreview = view;
    }

    public void homeSelected() {
        autouploadPreview.dismiss();
    }

    public void loadPreview() {
        autouploadPreview.setPreviewTitle(file.getName());
        ImagePreviewView imagePreview = autouploadPreview.getImagePreview();
        // Uri.fromFile percent-encodes characters such as spaces, and Uri.decode turns them back,
        // so "my photo.jpg" reaches the image view with a real space instead of "%20".
        Uri uri = Uri.fromFile(file);
        imagePreview.load(picasso, Uri.decode(uri.toString()));
    }

    public void shareSelected(boolean isShareFilesToExternalAppsEnabled) {
        FileRow fileRow = fileToFileRow(file);
        AutouploadOpenWithChooserFragment fragment = AutouploadOpenWithChooserFragment.newInstance(
                fileRow, new OpenWithChooserBaseFragment.Config(isShareFilesToExternalAppsEnabled),
                new GetFileCommand(fileRow.getPath(), fileRow.getLocal(), fileRow.getEid(), fileRow.getSize(), null, null, true,""),
                "autouploadItem");
        autouploadPreview.showDialogFragment(fragment);
    }
}
