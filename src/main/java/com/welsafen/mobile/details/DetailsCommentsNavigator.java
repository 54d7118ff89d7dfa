/*
 * Routes a request to show comments to one of two screens, picking the branch by the kind fixed at
 * construction. Kind 0 toggles the comments view of a FileInformationActivity and ignores every
 * argument; any other kind passes the row, selection, fragment and context to
 * ImagePagerViewController's static toggle.
 */
package com.welsafen.mobile.details;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welsafen.mobile.actionpanel.fileactions.CommentsNavigator;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.ImagePagerViewController;

import java.util.ArrayList;

public final class DetailsCommentsNavigator implements CommentsNavigator {

    public final AppCompatActivity activity;
    public final int kind;

    public DetailsCommentsNavigator(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void toComments(FileRow fileRow, ArrayList selectedItems, Fragment fragment, Context context) {
        // The activity must be the class named in the chosen branch, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((FileInformationActivity) activity).toggleCommentsView();
                break;
            default:
                ImagePagerViewController.invokeToggleComments((ImagePagerViewController) activity, fileRow, selectedItems, fragment, context);
                break;
        }
    }
}
