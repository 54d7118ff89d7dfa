/*
 * Supplies the pages of a file preview pager, one per FileRow in a list it shares with its caller.
 * getItem chooses a fragment type for each row. setPrimaryItem records the visible page so
 * getCurrentFragment can return it. setData refills the list and has every page rebuilt.
 */
package com.welsafen.mobile.preview.fragment;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welsafen.mobile.api.services.PreviewService;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.media.FetchingMediaPreviewFragment;
import com.welsafen.vieweronlypermission.ui.ViewerOnlyPermissionPreviewFragment;
import com.pspdfkit.PSPDFKit;

import java.util.ArrayList;

public class PreviewPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<FileRow> rows;
    private Fragment currentFragment;


    public PreviewPagerAdapter(FragmentManager fm, ArrayList<FileRow> rows) {
        super(fm);

        this.rows = rows;
    }

    @Override
    public Fragment getItem(int position) {
        // Checks run in this order: viewer-only permission, image, document, media, and finally
        // the unsupported fallback. For example, a viewer-only image row gets
        // ViewerOnlyPermissionPreviewFragment, not the image page.
        FileRow row = rows.get(position);
        if(row.isViewerOnlyPermission()){
            if (row.isVideo()) {
                return FetchingMediaPreviewFragment.newInstance(row);
            } else {
                return ViewerOnlyPermissionPreviewFragment.create(row.getEid());
            }
        }
        if(row.isImage()) {
            return ImagePreviewFragment.newInstance(position, row);
        }
        else if ((row.isPdf() || PreviewService.isPreviewable(row)) && rows.size() == 1 && PSPDFKit.isInitialized()) {
            return DownloadingPreviewFragment.newInstance(position,row);
        }
        else if (row.isVideo() || row.isAudio()) {
            return FetchingMediaPreviewFragment.newInstance(row);
        }
        else {
            return UnsupportedPreviewFragment.newInstance(position,row);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Both branches return POSITION_NONE, so the notifyDataSetChanged call in setData makes
        // the pager rebuild every page.
        if (this.getCount() == 0) {
            return POSITION_NONE;
        }

        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This holds the page most recently made primary. It stays null until the pager calls this
        // method.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void setData(ArrayList<FileRow> rows) {
        // The constructor's list is changed in place, so a caller that still holds that list sees
        // the new rows.
        this.rows.clear();
        this.rows.addAll(rows);
        this.notifyDataSetChanged();
    }
}
